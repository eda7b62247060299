// Stand-in for Firebase's older KTX entry object (com.google.firebase.ktx.Firebase): the receiver
// of the remoteconfig.ktx extensions.
package com.google.firebase.ktx

object Firebase
