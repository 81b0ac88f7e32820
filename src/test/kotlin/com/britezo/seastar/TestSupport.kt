package com.britezo.seastar

import android.os.Looper
import com.britezo.seastar.data.data_base.AppDataBase
import com.britezo.seastar.data.data_base.models.WallpaperDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds; the app also works on background threads. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 8_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not reached in 8 s" }
        shadowOf(Looper.getMainLooper()).idle()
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
