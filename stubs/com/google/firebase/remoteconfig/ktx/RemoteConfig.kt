// Stand-in for Firebase Remote Config's Kotlin extensions (the real SDK only talks to Google's
// backend, unreachable here): lets a value be read as remoteConfig[key].
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
