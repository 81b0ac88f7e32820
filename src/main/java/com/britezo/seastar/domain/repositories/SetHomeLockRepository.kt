/*
 * Suspend contract that applies a bitmap as the home or lock screen wallpaper.
 */
package com.britezo.seastar.domain.repositories

import android.graphics.Bitmap

interface SetHomeLockRepository {
    suspend fun setHomeScreen(bitmap: Bitmap)

    suspend fun setLockScreen(bitmap: Bitmap)
}
