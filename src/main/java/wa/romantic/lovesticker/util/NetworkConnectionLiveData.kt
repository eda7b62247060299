package wa.romantic.lovesticker.util

import android.content.Context
import androidx.lifecycle.LiveData

/** MainActivity creates one but never observes it, so it follows no network and holds no value. */
class NetworkConnectionLiveData(context: Context) : LiveData<Boolean>()
