// Stand-in for the Google Mobile Ads SDK: the real SDK is an ad service and pulls in
// androidx.core 1.10, so it can't be used here. Like a test-ad mode with no network, load gives a
// test ad for the ad unit, posted on the main thread, and show only runs the show callbacks.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAd private constructor(val adUnitId: String) {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * No screen is drawn: the callback, if any, hears the ad shown, an impression, then the ad
     * dismissed, in that order.
     */
    fun show(activity: Activity) {
        val callback = fullScreenContentCallback ?: return
        callback.onAdShowedFullScreenContent()
        callback.onAdImpression()
        callback.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            request: AdRequest,
            callback: InterstitialAdLoadCallback
        ) {
            Handler(Looper.getMainLooper()).post {
                callback.onAdLoaded(InterstitialAd(adUnitId))
            }
        }
    }
}
