// Stand-in for Firebase Remote Config's settings (com.google.firebase.remoteconfig).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        /** Twelve hours unless set, as Firebase documents. */
        var minimumFetchIntervalInSeconds: Long = 43200L

        /**
         * Drops the interval, unlike Firebase.
         */
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
