/*
 * Passes url and name unchanged to the injected repository's downloadWallpapers and returns its
 * result, suspending while it runs.
 */
package com.britezo.seastar.domain.use_cases

import com.britezo.seastar.domain.repositories.WallpapersRepository

import javax.inject.Inject

class DownloadWallpapersUseCase @Inject constructor(
    private val repository: WallpapersRepository
) {
    suspend operator fun invoke(url: Int, name: String) = repository.downloadWallpapers(url, name)
}
