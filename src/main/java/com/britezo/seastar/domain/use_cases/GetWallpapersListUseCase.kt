/*
 * Suspends while the injected wallpapers repository loads its wallpaper list, then returns that
 * list as is.
 */
package com.britezo.seastar.domain.use_cases

import com.britezo.seastar.domain.entities.Wallpaper
import com.britezo.seastar.domain.repositories.WallpapersRepository

import javax.inject.Inject

class GetWallpapersListUseCase @Inject constructor(
    private val repository: WallpapersRepository
) {
    suspend operator fun invoke(): List<Wallpaper> = repository.getWallpapersList()
}
