/*
 * Gives onboarding fragments shared helpers: a Firebase Remote Config instance prepared with fetch
 * settings and XML defaults, a fine-location check, a connection-failure dialog and a
 * running-service lookup. Permission outcomes come back through two optional Boolean callbacks.
 * actionOnPermissionHandlePermission serves runtime requests made with code 100, and
 * actionOnPermission serves activities started through overlayPermissionResultLauncher. Assign the
 * matching callback before launching, since a result that arrives while it is null does nothing.
 */
package wa.romantic.lovesticker.activities.onboarding

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import wa.romantic.lovesticker.R

abstract class BaseFragment : Fragment() {
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    var interval = 0L
    /**
     * The builder runs once while the fragment is constructed, so it reads interval as 0 and sets
     * a minimum fetch interval of 0 seconds; assigning interval afterwards does not change these
     * settings.
     */
    private val configSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = interval
    }
    var isAskingPermissions = false
    var isAskingPermissionsHandlePermission = false
    val GPS_PERMISSIONS_CODE = 94854
    private val GENERIC_PERM_HANDLER = 100


    // Applies the fetch settings and the XML defaults before handing out the config
    fun getRemoteConfig(): FirebaseRemoteConfig {
        // Subclasses call this from their own property initializers, which works because this
        // class's fields are initialized before any subclass field.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return remoteConfig
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * requireActivity throws when the fragment is not attached, so call this only while it is.
     */
    fun checkFinePermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }


    fun showInternetDialog() {
        // Create a dialog to inform the user to connect to the internet
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Connection Failure")
        builder.setMessage("Please Connect to the Internet")
        builder.setPositiveButton(android.R.string.ok) { dialog, which -> }
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.show()
    }

    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Compares the fully qualified class name against every service the ActivityManager
        // reports and returns on the first match.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
    var actionOnPermissionHandlePermission: ((Boolean) -> Unit)? = null
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The flag is cleared for every request code, but the callback fires only for code 100
        // with a non-empty result, and only the first entry is checked, so results [GRANTED,
        // DENIED] report true.
        isAskingPermissionsHandlePermission = false
        if (requestCode == GENERIC_PERM_HANDLER && grantResults.isNotEmpty()) {
            actionOnPermissionHandlePermission?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }
    var actionOnPermission: ((Boolean) -> Unit)? = null
    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires; RESULT_OK maps to true and any other code, cancellation
     * included, to false.
     */
    var overlayPermissionResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            if (actionOnPermission != null) {
                actionOnPermission?.invoke(true)
            }
        } else {
            if (actionOnPermission != null) {
                actionOnPermission?.invoke(false)
            }
        }
    }


}
