/*
 * Applies a bitmap as the home screen or the lock screen wallpaper through the system
 * WallpaperManager.
 */
package com.britezo.seastar.data.impls

import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import com.britezo.seastar.domain.repositories.SetHomeLockRepository
import javax.inject.Inject

class SetHomeLockRepositoryImpl @Inject constructor(
    application: Application
) : SetHomeLockRepository {

    /**
     * Obtained once from the application context and reused for both targets.
     */
    private val wallpaperManager: WallpaperManager =
        WallpaperManager.getInstance(application.applicationContext)

    override suspend fun setHomeScreen(bitmap: Bitmap) {
        // A null crop applies the whole bitmap, false disables backup of it, and the flag limits
        // the change to the home screen. Failures from setBitmap propagate to the caller.
        wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM)
    }

    override suspend fun setLockScreen(bitmap: Bitmap) {
        wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK)
    }
}
