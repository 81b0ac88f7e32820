// Stand-in for the Google Mobile Ads SDK (the real one is an ad service and pulls in
// androidx.core 1.10): the listener MobileAds.initialize calls when it is done.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
