package com.britezo.seastar.domain.repositories

interface StartRepository {
    /**
     * getStatusAds only reads; checkRemoteSettings suspends and returns nothing.
     */
    fun getStatusAds(): Boolean
    suspend fun checkRemoteSettings()
}
