/*
 * Supplies a nine-page onboarding sequence to a ViewPager2, placing three full-screen pages among
 * the six numbered onboarding pages. The count and the lookup for each position both read the same
 * fixed list.
 */
package wa.romantic.lovesticker.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import wa.romantic.lovesticker.activities.onboarding.BaseFragment
import wa.romantic.lovesticker.activities.onboarding.OnboardingFragment4
import wa.romantic.lovesticker.activities.onboarding.OnboardingFragment5
import wa.romantic.lovesticker.activities.onboarding.OnboardingFragment6

class Onboarding5PagerAdapter(fm: FragmentActivity) :
    FragmentStateAdapter(fm) {

    /**
     * Full-screen pages sit at indices 2, 4 and 7, so the numbered pages shift:
     * OnboardingFragment3 is at index 3 and OnboardingFragment6 at index 8.
     */
    private val fragmentList: List<BaseFragment> = listOf(
        OnboardingFragment1(),
        OnboardingFragment2(),
        OnBoardingFragmentFullScr(),
        OnboardingFragment3(),
        OnBoardingFragmentFullScr2(),
        OnboardingFragment4(),
        OnboardingFragment5(),
        OnBoardingFragmentFullScr3(),
        OnboardingFragment6()
    )

    /**
     * Indexes straight into the list, valid for positions 0 through 8.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]

    override fun getItemCount(): Int = fragmentList.size
}
