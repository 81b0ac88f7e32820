/*
 * Reads the ads status from the start repository; not suspend, so it can be called outside
 * coroutines.
 */
package com.britezo.seastar.domain.use_cases

import com.britezo.seastar.domain.repositories.StartRepository

import javax.inject.Inject

class GetStatusAdsUseCase @Inject constructor(
    private val repository: StartRepository
) {
    operator fun invoke(): Boolean = repository.getStatusAds()
}
