/*
 * Room entity for the favorites table, with one row per wallpaper keyed by its integer url.
 */
package com.britezo.seastar.data.data_base.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class WallpaperDBModel(
    @PrimaryKey
    val url:Int,
    val name:String
)
