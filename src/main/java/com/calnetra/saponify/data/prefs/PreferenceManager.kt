/*
 * Stores the user's login token, unit choice, a string set of notifications, premium flag and
 * product id, and NaOH and KOH purity percentages as typed properties over a single
 * SharedPreferences file named "AUTHORIZATION". Each getter reads straight from that file with a
 * fallback default, and each setter writes through its own edit block, so nothing is cached in
 * this object. PreferenceProvider.init must have run before any property is touched. Setting
 * premiumProductId also posts the new value to premiumProductIdLiveData.
 */
package com.calnetra.saponify.data.prefs

import androidx.core.content.edit
import com.calnetra.saponify.utils.Units
import androidx.lifecycle.MutableLiveData

object PreferenceManager {

    private const val AUTHORIZATION = "AUTHORIZATION"
    private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"

    private const val UNITS = "UNITS"
    private const val NOTIFICATIONS = "NOTIFICATIONS"

    private const val PREMIUM = "PREMIUM"
    private const val KOH_PURITY = "KOH_PURITY"
    private const val NAOH_PURITY = "NAOH_PURITY"

    private const val PREMIUM_PURCHASE_ID = "PREMIUM_PURCHASE_ID"

    // Observed by MainActivity and SettingsFragment alike, so every observer gets each value.
    val premiumProductIdLiveData = MutableLiveData<String>()

    /**
     * An empty string means no token; isUserLoggedIn treats any blank value as logged out.
     */
    var accessToken: String
        get() {
            return getSharedPreferences().getString(ACCESS_TOKEN_KEY, "") ?: ""
        }
        set(value) {
            getSharedPreferences().edit {
                putString(ACCESS_TOKEN_KEY, value)
            }
        }

    var units: Units
        get() {
            val unitsName = getSharedPreferences()
                .getString(UNITS, Units.defaultUnits.name) ?: Units.defaultUnits.name
            // Units are saved by constant name, so a stored name that no longer matches a Units
            // constant makes valueOf throw.
            return Units.valueOf(unitsName)
        }
        set(value) {
            getSharedPreferences().edit {
                putString(UNITS, value.name)
            }
        }

    val isUserLoggedIn: Boolean
        get() = accessToken.isNotBlank()

    var notifications: Set<String>
        get() {
            return getSharedPreferences().getStringSet(NOTIFICATIONS, setOf()) ?: setOf()
        }
        set(value) {
            getSharedPreferences().edit {
                // Saves a new LinkedHashSet built from the caller's set, so later changes to the
                // caller's set do not reach the set handed to the editor.
                putStringSet(NOTIFICATIONS, LinkedHashSet<String>().apply { addAll(value) })
            }
        }

    var premium: Boolean
        get() {
            return getSharedPreferences().getBoolean(PREMIUM, false)
        }
        set(value) {
            getSharedPreferences().edit {
                putBoolean(PREMIUM, value)
            }
        }

    var premiumProductId: String
        get() {
            return getSharedPreferences().getString(PREMIUM_PURCHASE_ID, "") ?: ""
        }
        set(value) {
            getSharedPreferences().edit {
                // postValue delivers on the main thread, so observers see the value after this
                // setter returns, and clearUserData makes them receive an empty string.
                premiumProductIdLiveData.postValue(value)
                putString(PREMIUM_PURCHASE_ID, value)
            }
        }

    /**
     * With no stored value this returns 100.0, meaning full purity.
     */
    var naohPurity: Double
        get() {
            return getSharedPreferences().getDouble(NAOH_PURITY, 100.0)
        }
        set(value) {
            getSharedPreferences().edit {
                putDouble(NAOH_PURITY, value)
            }
        }

    var kohPurity: Double
        get() {
            return getSharedPreferences().getDouble(KOH_PURITY, 100.0)
        }
        set(value) {
            getSharedPreferences().edit {
                putDouble(KOH_PURITY, value)
            }
        }

    /**
     * Resets login, premium and purity values to their defaults but keeps units and notifications,
     * with each assignment running a separate edit.
     */
    fun clearUserData() {
        premium = false
        accessToken = ""
        premiumProductId = ""
        naohPurity = 100.0
        kohPurity = 100.0
    }

    private fun getSharedPreferences() = PreferenceProvider.getSharedPreferences(AUTHORIZATION)

}
