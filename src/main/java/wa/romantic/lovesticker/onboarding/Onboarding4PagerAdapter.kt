/*
 * Supplies six onboarding pages to a ViewPager2. The page count and the fragment for each position
 * both come from one fixed list, and each position maps to the fragment at that index.
 */
package wa.romantic.lovesticker.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import wa.romantic.lovesticker.activities.onboarding.BaseFragment
import wa.romantic.lovesticker.activities.onboarding.OnboardingFragment4
import wa.romantic.lovesticker.activities.onboarding.OnboardingFragment5
import wa.romantic.lovesticker.activities.onboarding.OnboardingFragment6

class Onboarding4PagerAdapter(fm: FragmentActivity) :
    FragmentStateAdapter(fm) {

    /**
     * List order is page order. The instances are built once, with the adapter, and are returned
     * as they are rather than made on each call.
     */
    private val fragmentList: List<BaseFragment> = listOf(
        OnboardingFragment1(),
        OnboardingFragment2(),
        OnboardingFragment3(),
        OnboardingFragment4(),
        OnboardingFragment5(),
        OnboardingFragment6()
    )

    override fun getItemCount(): Int = fragmentList.size

    /**
     * Valid for positions 0 through 5. For example, position 3 returns OnboardingFragment4.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
