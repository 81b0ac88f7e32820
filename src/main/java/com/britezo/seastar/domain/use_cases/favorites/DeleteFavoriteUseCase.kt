/*
 * Suspending wrapper that holds no state: it passes the wallpaper straight to the favorites
 * repository's deleteFavorite call.
 */
package com.britezo.seastar.domain.use_cases.favorites

import com.britezo.seastar.domain.entities.Wallpaper
import com.britezo.seastar.domain.repositories.FavoritesRepository

import javax.inject.Inject

class DeleteFavoriteUseCase @Inject constructor(
    private val repository: FavoritesRepository
) {
    suspend operator fun invoke(wallpaper: Wallpaper) = repository.deleteFavorite(wallpaper)
}
