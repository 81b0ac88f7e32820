// Stand-in for the Google Mobile Ads SDK (the real one is an ad service and pulls in
// androidx.core 1.10): the result of InterstitialAd.load; both callbacks do nothing by default.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
