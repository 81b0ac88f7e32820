package com.britezo.seastar.domain.repositories

interface StartRepository {
    /**
     * statusAds is read-only; checkRouteSettings suspends and returns nothing.
     */
    val statusAds: Boolean
    suspend fun checkRouteSettings()
}
