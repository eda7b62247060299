/*
 * Acts as a start screen: it loads and validates every sticker pack in the background, then shows
 * a start button that passes the packs to MainActivity. When the application is MyApplication, the
 * load waits 4 seconds and then follows the app-open ad state. It is deferred while an ad is
 * showing, starts at once when OpenApp.isAlready() is true, and otherwise starts after the ad
 * completes. The load task is cancelled in onPause and restarted in onResume while no packs are
 * held. Results reach the screen through a weak reference, either as an error toast or as the pack
 * list.
 */
package wa.romantic.lovesticker.activities

import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.github.ybq.android.spinkit.SpinKitView

import java.lang.ref.WeakReference

import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.ad_mob.OpenApp
import wa.romantic.lovesticker.appextras.UI
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.whatsappsticker.StickerPackLoader
import wa.romantic.lovesticker.whatsappsticker.StickerPackValidator

class WellComeScreen : AppCompatActivity() {
    /**
     * Set to an empty list in onCreate, and both goIntent and onResume rely on it not being null.
     */
    var stickerList: ArrayList<StickerPack>? = null
    /**
     * Uses the main looper, so the delayed block runs on the UI thread. onDestroy clears its
     * pending callbacks.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wellcome)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        stickerList = ArrayList()
        findViewById<RelativeLayout>(R.id.startButton).setOnClickListener { v: View? -> goIntent() }
        val myApplication = application as? MyApplication
        // If the application is not MyApplication, no ad is attempted and the packs load at
        // once.
        if(myApplication==null){
            Log.e("LOG_TAG","Failed to cast application to MyApplication.")
            updateSystemUI()
            loadListAsyncTask = LoadListAsyncTask(this)
            loadListAsyncTask?.execute()
            return
        }
        // Give the app-open ad time to appear before loading the packs
        delayHandler.postDelayed({
            // While an app-open ad is on screen, the load waits for this screen to resume.
            if (OpenApp.isShowingAd) {
                // The task is created but not executed. Its PENDING status is what lets onResume
                // start it later.
                loadListAsyncTask = LoadListAsyncTask(this)
                return@postDelayed
            }
            if (OpenApp.isAlready()) {
                updateSystemUI()
                loadListAsyncTask = LoadListAsyncTask(this)
                loadListAsyncTask?.execute()
                return@postDelayed
            }
            // In this branch the load starts only from the completion callback.
            OpenApp.showAdIfAvailable(this, object : OpenApp.OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    updateSystemUI()
                    loadListAsyncTask = LoadListAsyncTask(this@WellComeScreen)
                    loadListAsyncTask?.execute()
                }
            })
        },4000)

    }

    /**
     * Replaced by each new load. onPause and onDestroy cancel it, and onResume inspects its state.
     */
    var loadListAsyncTask: LoadListAsyncTask? = null
    private fun goIntent() {
        // With zero packs, for example before a load has finished, the tap only shows a toast.
        if (stickerList!!.size > 0) {
            val i = Intent(this, MainActivity::class.java)
            i.putParcelableArrayListExtra("sticker_pack_list", stickerList)
            startActivity(i)
            // finish() removes this screen from the back stack, so Back from MainActivity does not
            // return here.
            finish()
        } else {
            Toast.makeText(applicationContext, "Stickers are not ready", Toast.LENGTH_SHORT).show()
        }
    }

    class LoadListAsyncTask(activity: WellComeScreen) :
        AsyncTask<Void?, Void?, Pair<String?, ArrayList<StickerPack>?>>() {
        private val contextWeakReference: WeakReference<WellComeScreen>

        init {
            contextWeakReference = WeakReference(activity)
        }

        /**
         * An error message takes priority: a non-null first value means it is shown and the list
         * is ignored.
         */
        override fun onPostExecute(result: Pair<String?, ArrayList<StickerPack>?>) {
            val activity = contextWeakReference.get() ?: return
            if (result.first != null) {
                activity.showErrorMessage(result.first!!)
            } else {
                activity.showStickerPack(result.second)
            }
        }

        /**
         * A load that finds no packs returns ("could not find any packs", null). Any exception
         * during fetching or validation returns its message, so one invalid pack fails the whole
         * load.
         */
        override fun doInBackground(vararg voids: Void?): Pair<String?, ArrayList<StickerPack>?> {
            return try {
                val context = contextWeakReference.get()
                    ?: return Pair("could not fetch sticker packs", null)
                val stickerPackList = StickerPackLoader.fetchStickerPacks(context)
                if (stickerPackList.size == 0) {
                    return Pair("could not find any packs", null)
                }
                for (stickerPack in stickerPackList) {
                    StickerPackValidator.verifyStickerPackValidity(context, stickerPack)
                }
                Pair(null, stickerPackList)
            } catch (e: Exception) {
                Log.e("EntryActivity", "error fetching sticker packs", e)
                Pair(e.message, null)
            }
        }
    }

    fun updateSystemUI() {
        UI.hideSystemUI(this@WellComeScreen)
    }
    /**
     * The !! cannot fail on the path from onPostExecute, because doInBackground pairs a null
     * message only with a non-null list.
     */
    fun showStickerPack(stickerPackList: ArrayList<StickerPack>?) {
        // The start button appears once there is a pack; otherwise the spinner stays and
        // stickerList keeps its previous value.
        if (stickerPackList!!.size > 0) {

            stickerList = stickerPackList
            findViewById<SpinKitView>(R.id.progress).setVisibility(View.GONE)
            findViewById<RelativeLayout>(R.id.startButton).setVisibility(View.VISIBLE)
        }
    }

    fun showErrorMessage(message: String) {
        Log.e("Main activity", "error fetching sticker packs, $message")
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // A load that onPause cancelled, or that waited for an app-open ad, starts (again) here.
        val task = loadListAsyncTask
        // The empty-list check keeps a finished load from being repeated, and a task that is still
        // running is left alone.
        if (task != null && stickerList!!.isEmpty() && (task.isCancelled || task.status == AsyncTask.Status.PENDING)) {
            loadListAsyncTask = LoadListAsyncTask(this)
            loadListAsyncTask?.execute()
        }
    }

    override fun onPause() {
        super.onPause()
        // A cancelled task never calls onPostExecute, so no result reaches the screen until
        // onResume starts the load again.
        if (loadListAsyncTask != null && !loadListAsyncTask!!.isCancelled) {
            loadListAsyncTask!!.cancel(true)
        }
    }

    override fun onDestroy() {
        // Removing pending callbacks stops the 4-second block from running after the activity is
        // destroyed.
        delayHandler.removeCallbacksAndMessages(null)
        if (loadListAsyncTask != null && !loadListAsyncTask!!.isCancelled) {
            loadListAsyncTask!!.cancel(true)
        }
        super.onDestroy()
    }
}
