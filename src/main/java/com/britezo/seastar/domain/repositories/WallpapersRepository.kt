/*
 * Suspend contract for listing wallpapers and downloading one by its url and name.
 */
package com.britezo.seastar.domain.repositories

import com.britezo.seastar.domain.entities.Wallpaper

interface WallpapersRepository {
    suspend fun getWallpapersList(): List<Wallpaper>

    suspend fun downloadWallpapers(url: Int, name: String)
}
