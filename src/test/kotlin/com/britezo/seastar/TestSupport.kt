package com.britezo.seastar

import android.os.Looper
import com.britezo.seastar.data.data_base.AppDataBase
import com.britezo.seastar.data.data_base.models.WallpaperDBModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Runs the main looper, its clock 100 ms ahead each turn, until the condition holds; the app also
 * works on background threads.
 */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 8_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not reached in 8 s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** AppDataBase keeps its instance in a static field: each test starts with its own database. */
fun freshDatabase() {
    AppDataBase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
}

fun dao() = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).seaStarWallpaperDao()

fun storedFavorites(): List<WallpaperDBModel> =
    runBlocking { withContext(Dispatchers.IO) { dao().getWallpapersList() } }

fun setAdsDisabled(disabled: Boolean) {
    RuntimeEnvironment.getApplication().getSharedPreferences("MY_SETTING", 0).edit()
        .putBoolean("DISABLE_ADS", disabled).commit()
}

/** Interstitials shown so far: the app logs each one that the ads SDK shows. */
fun interstitialsShown() =
    ShadowLog.getLogsForTag("TEST_ADS").count { it.msg == "Ad showed fullscreen content." }
