// Stand-in for the Google Mobile Ads SDK: the real SDK is an ad service and pulls in
// androidx.core 1.10, so it can't be used here. A native ad's assets; the test ads made here have
// a headline and a body naming the ad unit, and no icon or rating.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

class NativeAd internal constructor(
    val headline: String?,
    val body: String?,
    val icon: Image?,
    val starRating: Double?
) {

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }

    internal companion object {
        fun testAd(adUnitId: String): NativeAd =
            NativeAd(headline = "Test ad", body = "Test ad for $adUnitId", icon = null, starRating = null)
    }
}
