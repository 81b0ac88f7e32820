// Stand-in for the Google Mobile Ads SDK (the real one is an ad service and pulls in
// androidx.core 1.10): the status passed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization

/**
 * There are no mediation adapters here, so the status carries nothing.
 */
class InitializationStatus internal constructor()
