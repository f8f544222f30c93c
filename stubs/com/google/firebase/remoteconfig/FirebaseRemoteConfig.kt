// Stand-in for Firebase Remote Config (not served here). It holds the values given to
// setDefaultsAsync, which only tests and runs call; a key never set reads as false, as the real
// one does when nothing was fetched. fetchAndActivate has no server to fetch from.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig internal constructor() {
    private val values = HashMap<String, Any>()

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        synchronized(values) { values.putAll(defaults) }
    }

    /**
     * Only "true" reads as true here; Firebase also accepts "1", "yes" and "on".
     */
    fun getBoolean(key: String): Boolean =
        synchronized(values) { values[key]?.toString().toBoolean() }

    fun fetchAndActivate(): Boolean = false

    companion object {
        internal val instance = FirebaseRemoteConfig()
    }
}
