// Stand-in for the Google Mobile Ads SDK (the real one is an ad service and pulls in
// androidx.core 1.10): an error reported to ad callbacks.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}
