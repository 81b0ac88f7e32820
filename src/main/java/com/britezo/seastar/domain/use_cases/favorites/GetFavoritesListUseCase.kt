/*
 * Returns the favorites repository's list of wallpapers unchanged; this suspend call must be made
 * from a coroutine.
 */
package com.britezo.seastar.domain.use_cases.favorites

import com.britezo.seastar.domain.entities.Wallpaper
import com.britezo.seastar.domain.repositories.FavoritesRepository

import javax.inject.Inject

class GetFavoritesListUseCase @Inject constructor(
    private val repository: FavoritesRepository
) {
    suspend operator fun invoke(): List<Wallpaper> = repository.getFavoritesList()
}
