/*
 * Loads interstitial and native ads, but only when getStatusAdsUseCase reports false. The
 * interstitial is awaited through a coroutine and returned to the caller, who is left to show it.
 * The native ad is requested and returned from asynchronously: when it arrives, its layout is
 * inflated, filled from the ad's assets and placed into the given frame.
 */
package com.britezo.seastar.data.impls

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.britezo.seastar.R
import com.britezo.seastar.domain.repositories.AdsRepository
import com.britezo.seastar.domain.use_cases.GetStatusAdsUseCase
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdsRepositoryImpl @Inject constructor(
    private val application: Application,
    private val getStatusAdsUseCase: GetStatusAdsUseCase
) : AdsRepository {
    companion object {
        const val TAG = "TEST_ADS"
    }


    /**
     * Returns null at once when the status is true. Otherwise it suspends until the load callback
     * fires, then yields the loaded ad, or null on failure.
     */
    override suspend fun loadInterstitial(activity: Activity): InterstitialAd? {
        return if (!getStatusAdsUseCase()) {
            // Local to this call. The load and full-screen callbacks write it, but the caller
            // receives the ad through the continuation, not through this variable.
            var mInterstitialAd: InterstitialAd? = null
            val adRequest = AdRequest.Builder().build()
            // Attached to the ad once it has loaded.
            val fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    mInterstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    mInterstitialAd = null
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }
            // Bridges the callback-based load into the coroutine. Each path of the callback
            // resumes exactly once, so the caller never stays suspended after the SDK reports a
            // result.
            suspendCoroutine<InterstitialAd?> { continuation ->
                InterstitialAd.load(
                    application.applicationContext,
                    "ca-app-pub-7209318131294611/5201108830",
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        // Failure is not thrown to the caller; it shows up only as a null result
                        // plus the logged error.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.toString())
                            mInterstitialAd = null
                            continuation.resume(null)
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.d(TAG, "Ad was loaded.")
                            mInterstitialAd = interstitialAd
                            // The callback is attached before resuming, so it is already in place
                            // when the caller shows the ad.
                            interstitialAd.fullScreenContentCallback = fullScreenContentCallback
                            continuation.resume(interstitialAd)
                        }
                    })
            }
        } else null
    }

    /**
     * Does not wait for the ad. It returns as soon as the request is sent, and the forNativeAd
     * block runs later when an ad arrives, or never if loading fails.
     */
    override suspend fun loadNative(frameAds: FrameLayout) {
        if (!getStatusAdsUseCase()) {
            val adLoader = AdLoader.Builder(
                application.applicationContext,
                "ca-app-pub-7209318131294611/6304977958"
            )
                .forNativeAd { ad: NativeAd ->
                    frameAds.removeAllViews()
                    // Inflated with no parent; the frame supplies layout params when the view is
                    // added below.
                    val adView: NativeAdView = LayoutInflater.from(application.applicationContext)
                        .inflate(R.layout.native_ads, null) as NativeAdView

                    val appIconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
                    // A missing icon sets a null drawable, which leaves the image view empty.
                    appIconView.setImageDrawable(ad.icon?.drawable)

                    // Set the headline view text to the ad's headline
                    val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                    headlineView.text = ad.headline

                    // Set the body view text to the body of the ad
                    val bodyView = adView.findViewById<TextView>(R.id.ad_body)
                    bodyView.text = ad.body

                    val ratingBar = adView.findViewById<RatingBar>(R.id.rating_bar)
                    // The star rating is truncated, not rounded: 4.5 becomes progress 4, and an ad
                    // without a rating gives 0.
                    ratingBar.progress = ad.starRating?.toInt() ?: 0

                    // Set the ad view's call to action view to the CTA view. We don't need to
                    // update anything else like a text view because the ad view will handle it for
                    // us.
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    // Binding happens after the asset views are set, so the SDK registers the
                    // call-to-action view along with the ad.
                    adView.setNativeAd(ad)

                    frameAds.addView(adView)
                    // The frame is shown only once an ad has been bound; if no ad arrives, its
                    // visibility is left unchanged.
                    frameAds.visibility = View.VISIBLE
                }
                .build()


            val adRequest = AdManagerAdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }
    }


}
