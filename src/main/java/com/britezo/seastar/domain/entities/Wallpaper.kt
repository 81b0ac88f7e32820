/*
 * Domain wallpaper item; isAds defaults to false unless set explicitly.
 */
package com.britezo.seastar.domain.entities

data class Wallpaper(
    val url: Int,
    val name: String,
    val isAds: Boolean = false
)
