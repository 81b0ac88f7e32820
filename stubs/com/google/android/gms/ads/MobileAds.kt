// Stand-in for the Google Mobile Ads SDK: the real SDK is an ad service and pulls in
// androidx.core 1.10, so it can't be used here. Works like a test-ad mode with no network:
// initialize only reports completion.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {

    /**
     * Nothing needs setting up, so the listener is called right away, posted on the main thread.
     */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onInitializationComplete(InitializationStatus())
        }
    }
}
