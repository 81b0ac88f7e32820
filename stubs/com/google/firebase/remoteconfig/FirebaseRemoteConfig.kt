// Stand-in for Firebase Remote Config: the real SDK only talks to Google's backend, which is
// unreachable here. One shared instance keeps the defaults read from the app's XML resource;
// fetchAndActivate fetches nothing, so the defaults are the values in force; offline it fails.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import android.net.ConnectivityManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    /**
     * Nothing is fetched here, so the settings (the fetch interval) change nothing.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = completed()

    /**
     * Reads the defaults XML (<defaultsMap><entry><key/><value/></entry>...) right away, so they
     * are in force before the returned task completes; a read failure fails the task.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> =
        try {
            defaults = readDefaults(currentApplication().resources.getXml(resourceId))
            completed()
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    /**
     * With no backend there is nothing new to activate: completes successfully with false. On a
     * device with no connected network the fetch fails, as the SDK's does.
     */
    fun fetchAndActivate(): Task<Boolean> =
        if (isOnline()) Tasks.forResult(false) else Tasks.forException(IOException("No network"))

    /**
     * A key with no value gives an empty value.
     */
    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(defaults[key] ?: "")

    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean =
        currentApplication().getSystemService(ConnectivityManager::class.java)
            ?.activeNetworkInfo?.isConnected == true

    private fun completed(): Task<Void> =
        TaskCompletionSource<Void>().apply { setResult(null) }.task

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        parser.use {
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        when (tag) {
                            "entry" -> {
                                key = null
                                value = null
                            }
                            // An empty <value/> has no text event and stands for "".
                            "value" -> value = ""
                        }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        val entryKey = key
                        val entryValue = value
                        if (parser.name == "entry" && entryKey != null && entryValue != null) {
                            result[entryKey] = entryValue
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        }
        return result
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        // There is no FirebaseApp to hand over a Context and no documented way to get the
        // application without one, so the hidden ActivityThread.currentApplication() is called
        // by reflection.
        private fun currentApplication(): Context =
            Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Context? ?: throw IllegalStateException("No application is running")
    }
}
