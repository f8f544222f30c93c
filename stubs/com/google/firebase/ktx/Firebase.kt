// Stand-in for Firebase KTX (not served here): only the Firebase entry object that the app reads.
package com.google.firebase.ktx

object Firebase
