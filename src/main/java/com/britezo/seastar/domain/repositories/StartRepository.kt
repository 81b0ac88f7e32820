package com.britezo.seastar.domain.repositories

interface StartRepository {
    /**
     * getStatusAds only reads; checkRouteSettings suspends and returns nothing.
     */
    fun getStatusAds(): Boolean
    suspend fun checkRouteSettings()
}
