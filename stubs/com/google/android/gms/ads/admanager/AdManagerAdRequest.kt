// Stand-in for the Google Mobile Ads SDK (the real one is an ad service and pulls in
// androidx.core 1.10): an Ad Manager request, usable wherever an AdRequest is taken.
package com.google.android.gms.ads.admanager

import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest internal constructor() : AdRequest() {

    class Builder {
        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}
