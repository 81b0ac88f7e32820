// Stand-in for the Google Mobile Ads SDK: the real SDK is an ad service and pulls in
// androidx.core 1.10, so it can't be used here. Like a test-ad mode with no network, each load
// gives the native-ad listener a plain test ad for the ad unit, posted on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?
) {

    /**
     * Without a native-ad listener there is nothing to deliver, so the load does nothing.
     */
    fun loadAd(request: AdRequest) {
        val listener = nativeAdListener ?: return
        Handler(Looper.getMainLooper()).post {
            listener.onNativeAdLoaded(NativeAd.testAd(adUnitId))
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder {
            nativeAdListener = listener
            return this
        }

        fun build(): AdLoader = AdLoader(adUnitId, nativeAdListener)
    }
}
