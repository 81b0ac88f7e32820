// Stand-in for the Google Mobile Ads SDK: the real SDK is an ad service and pulls in
// androidx.core 1.10, so it can't be used here. The frame a native ad is shown in; it can be the
// root of a layout XML, and a click on its call-to-action view is only logged (no network).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout

class NativeAdView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var callToActionView: View? = null

    private var nativeAd: NativeAd? = null

    /**
     * Binds the ad to this view; set callToActionView first, as a later one gets no click listener.
     */
    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        callToActionView?.setOnClickListener {
            Log.d(TAG, "Call to action clicked: ${nativeAd?.headline}")
        }
    }

    private companion object {
        const val TAG = "NativeAdView"
    }
}
