// Stand-in for Firebase Remote Config (the real SDK only talks to Google's backend, unreachable
// here): one config value, held as the string it was given, converted the way Remote Config does.
package com.google.firebase.remoteconfig

import java.util.Locale

class FirebaseRemoteConfigValue internal constructor(private val value: String) {

    /**
     * "1", "true", "t", "yes", "y", "on" give true; "0", "false", "f", "no", "n", "off" and ""
     * give false (any case); any other string throws IllegalArgumentException.
     */
    fun asBoolean(): Boolean =
        when (value.lowercase(Locale.ROOT)) {
            in TRUE_VALUES -> true
            in FALSE_VALUES -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
        }

    private companion object {
        val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        val FALSE_VALUES = setOf("0", "false", "f", "no", "n", "off", "")
    }
}
