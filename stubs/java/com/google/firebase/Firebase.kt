// Stand-in for Firebase's Kotlin entry object (com.google.firebase.Firebase): the receiver of the
// analytics and remoteConfig extensions.
package com.google.firebase

object Firebase
