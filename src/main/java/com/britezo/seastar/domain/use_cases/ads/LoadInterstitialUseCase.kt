/*
 * Asks the ads repository for an interstitial ad for the given activity; callers must handle a
 * null result.
 */
package com.britezo.seastar.domain.use_cases.ads

import android.app.Activity

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.britezo.seastar.domain.repositories.AdsRepository

import javax.inject.Inject

class LoadInterstitialUseCase @Inject constructor(
    private val repository: AdsRepository
) {
    suspend operator fun invoke(activity: Activity): InterstitialAd? = repository.loadInterstitial(activity)
}
