package wa.romantic.lovesticker.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The category picture of item_category: a plain image view under its own name. */
class AvatarShapeImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
