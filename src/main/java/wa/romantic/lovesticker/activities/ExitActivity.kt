/*
 * A confirmation screen. Exit calls finishAffinity, which finishes this activity and the ones
 * below it in its task, while the back button finishes only this screen.
 */
package wa.romantic.lovesticker.activities

import android.os.Bundle
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.databinding.ActivityExitBinding
import wa.romantic.lovesticker.util.changeStatusBarColor
import wa.romantic.lovesticker.util.refreshLanguageStrings

/**
 * Asks before leaving: exit closes every screen of the app, the back button returns to
 * MainActivity.
 */
class ExitActivity : BaseClass() {
    private lateinit var binding: ActivityExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before inflation so that the layout's strings are in the saved language.
        refreshLanguageStrings()
        binding = ActivityExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeStatusBarColor(this, R.color.white, true)

        binding.exitApp.setOnClickListener {
            finishAffinity()
        }
        binding.backBtnConversationActivity.setOnClickListener {
            finish()
        }
    }
}
