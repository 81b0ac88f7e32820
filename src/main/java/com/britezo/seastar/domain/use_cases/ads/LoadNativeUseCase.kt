/*
 * Passes the given FrameLayout to the ads repository's loadNative and returns its result from a
 * coroutine.
 */
package com.britezo.seastar.domain.use_cases.ads

import android.widget.FrameLayout

import com.britezo.seastar.domain.repositories.AdsRepository

import javax.inject.Inject

class LoadNativeUseCase @Inject constructor(
    private val repository: AdsRepository
) {
    suspend operator fun invoke(frameAds: FrameLayout) = repository.loadNative(frameAds)
}
