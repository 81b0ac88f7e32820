/*
 * Keeps a remote-config flag that disables ads and makes it readable synchronously.
 * checkRemoteSettings fetches the flag, falling back to the stored value on failure, and writes
 * the result to private shared preferences. getStatusAds reads the stored value back. Until a
 * first check completes, nothing is stored, so getStatusAds returns its default of true.
 */
package com.britezo.seastar.data.impls

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.get
import com.britezo.seastar.R
import com.britezo.seastar.domain.repositories.StartRepository
import com.britezo.seastar.utils.REMOTE_CONFIG
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class StartRepositoryImpl @Inject constructor(
    application: Application
) : StartRepository {


    private val sp: SharedPreferences =
        application.applicationContext.getSharedPreferences("MY_SETTING", Context.MODE_PRIVATE)
    /**
     * One editor is created with the repository and reused on every save.
     */
    private val editor: SharedPreferences.Editor = sp.edit()


    companion object {
        // This is the remote parameter name; the preference is stored under the separate key
        // "DISABLE_ADS".
        const val DISABLE_ADS = "disable_ads"
    }

    override suspend fun checkRemoteSettings() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // REMOTE_CONFIG is 12 hours; within that window fetchAndActivate reuses cached values
        // instead of fetching.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(REMOTE_CONFIG)
                .build()
        )
        // Defaults come from the bundled XML, so the parameter reads as that default when the
        // server sends no value for it.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // After a failed fetch the saved value is kept.
        val disableAds = suspendCoroutine<Boolean> {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val boolean = remoteConfig[DISABLE_ADS].asBoolean()
                        it.resume(boolean)
                    } else {
                        Log.d("TEST_ADS", "Config params update failed")
                        it.resume(getStatusAds())
                    }
                }

        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // getStatusAds sees the new value immediately.
        editor.putBoolean("DISABLE_ADS", disableAds)
        editor.apply()
    }

    override fun getStatusAds(): Boolean {
        // Returns true when no value has been saved yet.
        return sp.getBoolean("DISABLE_ADS", true)
    }
}
