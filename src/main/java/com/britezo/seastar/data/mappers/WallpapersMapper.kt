/*
 * Converts wallpapers between the domain entity and the database model by copying url and name;
 * isAds is not stored, so entities read back get its default, false.
 */
package com.britezo.seastar.data.mappers

import com.britezo.seastar.data.data_base.models.WallpaperDBModel
import com.britezo.seastar.domain.entities.Wallpaper
import javax.inject.Inject

class WallpapersMapper @Inject constructor() {
    fun mapWallpaperToDBModel(entity: Wallpaper): WallpaperDBModel {
        return WallpaperDBModel(
            url = entity.url,
            name = entity.name
        )
    }

    fun mapWallPaperDBModelToEntity(model: WallpaperDBModel): Wallpaper {
        return Wallpaper(
            url = model.url,
            name = model.name
        )
    }
}
