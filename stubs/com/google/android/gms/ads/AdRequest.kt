// Stand-in for the Google Mobile Ads SDK (the real one is an ad service and pulls in
// androidx.core 1.10): an ad request; the test ads here need no targeting, so it holds nothing.
package com.google.android.gms.ads

open class AdRequest internal constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
