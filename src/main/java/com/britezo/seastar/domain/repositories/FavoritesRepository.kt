/*
 * Suspend contract for reading, adding and removing favorite wallpapers.
 */
package com.britezo.seastar.domain.repositories

import com.britezo.seastar.domain.entities.Wallpaper

interface FavoritesRepository {
    suspend fun getFavoritesList(): List<Wallpaper>

    suspend fun addFavorite(wallpaper: Wallpaper)

    suspend fun deleteFavorite(wallpaper: Wallpaper)
}
