/*
 * Contract for loading ads: an interstitial for an activity, which may come back null, and a
 * native ad into a layout.
 */
package com.britezo.seastar.domain.repositories

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.interstitial.InterstitialAd

interface AdsRepository {
    suspend fun loadInterstitial(activity: Activity): InterstitialAd?

    suspend fun loadNative(frameAds: FrameLayout)
}
