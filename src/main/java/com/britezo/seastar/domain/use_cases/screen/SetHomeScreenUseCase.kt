/*
 * Passes the bitmap to the repository's setHomeScreen, suspending until it returns; the bitmap is
 * not altered here.
 */
package com.britezo.seastar.domain.use_cases.screen

import android.graphics.Bitmap

import com.britezo.seastar.domain.repositories.SetHomeLockRepository

import javax.inject.Inject

class SetHomeScreenUseCase @Inject constructor(
    private val repository: SetHomeLockRepository
) {
    suspend operator fun invoke(bitmap: Bitmap) = repository.setHomeScreen(bitmap)
}
