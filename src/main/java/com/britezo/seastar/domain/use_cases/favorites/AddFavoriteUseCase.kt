/*
 * Suspending wrapper that stores nothing itself: it passes the wallpaper straight to the favorites
 * repository's addFavorite call.
 */
package com.britezo.seastar.domain.use_cases.favorites

import com.britezo.seastar.domain.entities.Wallpaper
import com.britezo.seastar.domain.repositories.FavoritesRepository

import javax.inject.Inject

class AddFavoriteUseCase @Inject constructor(
    private val repository: FavoritesRepository
) {
    suspend operator fun invoke(wallpaper: Wallpaper) = repository.addFavorite(wallpaper)
}
