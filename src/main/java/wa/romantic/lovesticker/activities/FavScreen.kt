/*
 * Shows a two-column grid of ten interest categories and lets the user continue to MainActivity.
 * The skip button that does this is visible only while at least one category is selected, and
 * InterstAdapter reports selection changes back through onSelectionChanged. When the remote config
 * flag "nativeDrawar" is true and MyApplication.canRequest is set, the screen loads the shared
 * AdsProvider.nativeDrawar ad. It renders that ad into flAdNative through showNativeAd, with
 * nativeAdPopulated as the flow that tracks whether the ad view has been filled.
 */
package wa.romantic.lovesticker.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.adapter.InterstAdapter
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.ActivityHowToBinding
import wa.romantic.lovesticker.model.intrestModel
import wa.romantic.lovesticker.util.baseConfig
import wa.romantic.lovesticker.util.beInvisible
import wa.romantic.lovesticker.util.beVisible

class FavScreen : BaseClass(), InterstAdapter.OnItemClickListener {

    private lateinit var adapter: InterstAdapter
    lateinit var binding: ActivityHowToBinding
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private var nativeAdPopulated = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHowToBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        val selectedLanguage = baseConfig.selectedLanguage
        // selectedLanguage is force-unwrapped, so a null stored language throws here.
        setLocale(selectedLanguage!!)

        // Handle edge-to-edge insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding by the system bar insets keeps content from drawing under the status and
            // navigation bars once edge-to-edge drawing is enabled.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        hideNavigationBar()

        // An ad is loaded only when both gates pass. A boolean read from Firebase Remote Config
        // for a key with no value is false.
        if (remoteConfig["nativeDrawar"].asBoolean()) {
            if (MyApplication.canRequest) {
                AdsProvider.nativeDrawar.loadAds(this@FavScreen)
                // The ad view is wired up only here in onCreate. onResume loads again but does not
                // call showNativeExit.
                showNativeExit()
            }
        }

        // Interest categories shown in the grid
        val interestList = listOf(
            intrestModel(R.drawable.img1, getString(R.string.romantic_stickers1)),
            intrestModel(R.drawable.img2, getString(R.string.hug_stickers1)),
            intrestModel(R.drawable.img3, getString(R.string.arabic_stickers1)),
            intrestModel(R.drawable.img4, getString(R.string.desi_couple)),
            intrestModel(R.drawable.img5, getString(R.string.family_love1)),
            intrestModel(R.drawable.img6, getString(R.string.kiss_stickers1)),
            intrestModel(R.drawable.img7, getString(R.string.trending_love1)),
            intrestModel(R.drawable.img8, getString(R.string.wedding_couple1)),
            intrestModel(R.drawable.img9, getString(R.string.festival_romance1)),
            intrestModel(R.drawable.img10, getString(R.string.sports_couple1))
        )



        // The activity passes itself as the listener, which is how onSelectionChanged receives the
        // adapter's selection.
        adapter = InterstAdapter(this, interestList, this)
        binding.reccc.layoutManager = GridLayoutManager(this, 2)
        binding.reccc.adapter = adapter

        binding.skip.setOnClickListener {
            // appStarted is recorded before moving on, and finish removes this screen from the
            // back stack.
            baseConfig.appStarted = true
            startActivity(Intent(this@FavScreen, MainActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        if (remoteConfig["nativeDrawar"].asBoolean()) {
            if (MyApplication.canRequest) {
                AdsProvider.nativeDrawar.loadAds(this@FavScreen)
                // onResume also runs right after onCreate, so when the gates pass the ad is
                // requested twice on first launch and the flag is reset to unfilled each time.
                nativeAdPopulated.value = false
            }
        }
    }
    private fun showNativeExit() {
        // The flag is cleared before it is handed to showNativeAd, so tracking starts from an
        // unfilled state.
        nativeAdPopulated.value = false
        this@FavScreen.showNativeAd(
            AdsProvider.nativeDrawar,
            binding.flAdNative,
            R.layout.native_medium_ad_layout_new,
            nativeAdPopulated,
            R.layout.native_medium_meta
        )
    }
    override fun onSelectionChanged(selectedList: List<intrestModel>) {
        if (selectedList.isEmpty()) {
            // Invisible rather than gone, so the button keeps its layout space while hidden.
            binding.skip.beInvisible()
        } else {
            binding.skip.beVisible()
        }
    }
}
