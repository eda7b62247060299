// Stand-in for Firebase Remote Config's value (com.google.firebase.remoteconfig); a key with no
// value reads as false.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {

    /**
     * Only "true" counts here, unlike Firebase, which also accepts 1, yes and on.
     */
    fun asBoolean(): Boolean = value.equals("true", ignoreCase = true)
}
