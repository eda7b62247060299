// Stand-in for the Facebook SDK's entry point (com.facebook.FacebookSdk, facebook-core). The real
// one initializes through its own ContentProvider before Application.onCreate, which Robolectric
// does not create; this plain stand-in only keeps the settings the app makes.
package com.facebook

object FacebookSdk {

    private var autoInitEnabled = false
    private var autoLogAppEventsEnabled = false
    private var advertiserIDCollectionEnabled = false
    private var fullyInitialized = false

    fun setAutoInitEnabled(flag: Boolean) {
        autoInitEnabled = flag
    }

    fun setAutoLogAppEventsEnabled(flag: Boolean) {
        autoLogAppEventsEnabled = flag
    }

    fun setAdvertiserIDCollectionEnabled(flag: Boolean) {
        advertiserIDCollectionEnabled = flag
    }

    fun fullyInitialize() {
        fullyInitialized = true
    }
}
