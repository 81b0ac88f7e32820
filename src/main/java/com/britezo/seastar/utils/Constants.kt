/*
 * Declares compile-time constants: string keys, ad unit identifiers, web links and a remote-config
 * interval.
 */
package com.britezo.seastar.utils

const val MY_SETTINGS = "MY_SETTING"
const val DISABLE_ADS_APP = "DISABLE_ADS"

/**
 * Evaluates to 43200 as a Long, which is 12 hours when counted in seconds.
 */
const val REMOTE_CONFIG = 12 * 60 * 60L

const val ADS_NATIVE_ID = "ca-app-pub-0000000000000000/0000000000"
const val ADS_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111"

const val URL_PRIVACY_POLICY = "https://app.example/privacy-policy"
const val URL_RATE_US = "https://play.google.com/store/apps/details?id=com.britezo.seastar"

const val WALLPAPER_NAME = "WALLPAPER_NAME"
const val WALLPAPER_URL = "WALLPAPER_URL"
