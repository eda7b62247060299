/*
 * Runs the onboarding pager. When their remote flags and MyApplication.canRequest allow it, it
 * starts loading the first two full-screen native ads, so the ad pages find them in progress or
 * done, and then wires a ViewPager2 to Onboarding5PagerAdapter. The ad fragments move the pager
 * forward either through goToNextPage or through the listener callbacks, which go to nextClicked.
 * nextClicked ends onboarding through endHelp, which opens MainActivity and finishes this
 * activity.
 */
package wa.romantic.lovesticker.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.activities.MainActivity
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.databinding.ActivityOnboardingBinding
import wa.romantic.lovesticker.util.baseConfig

class OnBoardingActivity : BaseClass(),
    OnBoardingFragmentFullScr.OnCloseFullScrNativeAdListener,
    OnBoardingFragmentFullScr2.OnCloseFullScrNativeAdListener2
{

    lateinit var binding: ActivityOnboardingBinding
    private val remoteConfig = Firebase.remoteConfig

    // Page index at or above which nextClicked ends onboarding instead of scrolling; onCreate sets
    // it to 5 once the adapter is attached.
    private var fragSize:Int = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideNavigationBar()
        gotoFullScreenView()

            loadInterstitial()

        if (remoteConfig["nativefullScreen"].asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeFulScreen.loadAds(this)
        }

        if (remoteConfig["nativefullScreen2"].asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeFulScreen2.loadAds(this)
        }


        val adapter = Onboarding5PagerAdapter(this)
        binding.viewPager.adapter = adapter
        fragSize = 5
        // Keeps one page on each side of the current one built, so the next page's view exists
        // before it is shown.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {

                    }
                    1 -> {

                    }
                    3 -> {

                    }
                    5 -> {

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // Jumps to an absolute index, and an index at or past the adapter's item count is ignored, so
    // on the last page this call does nothing and never ends onboarding.
    fun goToNextPage(position: Int) {
        binding.viewPager.adapter?.let {
            if (position < it.itemCount) {
                binding.viewPager.setCurrentItem(position)
            }
        }


    }

    // Read from the pager on each access, so a fragment gets the page that is current at the time
    // of its call.
    val currentPage: Int
        get() = binding.viewPager.currentItem

    private fun loadInterstitial() {
        if (remoteConfig["inter_boarding_enable"].asBoolean()) {
            if (MyApplication.canRequest) {
            }
        }
    }

    // With fragSize 5, index 2 scrolls smoothly to 3, and index 5 or more calls endHelp.
    private fun nextClicked() {
        if (binding.viewPager.currentItem >= fragSize)
            endHelp()
        else
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    override fun onCloseClicked() {
        nextClicked()
    }

    override fun onCloseClicked2() {
        nextClicked()
    }

    // Marks baseConfig.appStarted the first time through; both branches then open MainActivity and
    // finish this activity.
    private fun endHelp() {
        if (!baseConfig.appStarted) {
            baseConfig.appStarted = true
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            finish()
        }

    }
}
