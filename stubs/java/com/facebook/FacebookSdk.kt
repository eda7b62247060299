// Stand-in for the Facebook SDK's entry point (com.facebook.FacebookSdk, facebook-core). The real
// one initializes through its own ContentProvider before Application.onCreate, which Robolectric
// does not create; this plain stand-in takes the settings the app makes and has nothing to start.
package com.facebook

object FacebookSdk {

    fun setAutoInitEnabled(flag: Boolean) {
    }

    fun setAutoLogAppEventsEnabled(flag: Boolean) {
    }

    fun setAdvertiserIDCollectionEnabled(flag: Boolean) {
    }

    fun fullyInitialize() {
    }
}
