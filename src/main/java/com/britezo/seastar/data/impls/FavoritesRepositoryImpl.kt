/*
 * Stores favorites through the Room DAO, converting between domain wallpapers and database rows
 * with the mapper in both directions. Reading the list also inserts an extra entry, so callers may
 * get back one more item than are stored.
 */
package com.britezo.seastar.data.impls

import com.britezo.seastar.data.data_base.SeaStarWallpaperDao
import com.britezo.seastar.data.mappers.WallpapersMapper
import com.britezo.seastar.domain.entities.Wallpaper
import com.britezo.seastar.domain.repositories.FavoritesRepository
import javax.inject.Inject

class FavoritesRepositoryImpl @Inject constructor(
    private val dao: SeaStarWallpaperDao,
    private val mapper: WallpapersMapper,
) : FavoritesRepository {

    override suspend fun addFavorite(wallpaper: Wallpaper) {
        dao.insertWallpaper(mapper.mapWallpaperToDBModel(wallpaper))
    }

    override suspend fun deleteFavorite(wallpaper: Wallpaper) {
        // Deletion matches the row by its primary key, so only the url of the mapped model must
        // agree with a stored row.
        dao.delete(mapper.mapWallpaperToDBModel(wallpaper))
    }

    override suspend fun getFavoritesList(): List<Wallpaper> {
        // A mutable copy is needed because the DAO result is mapped into a read-only list and the
        // placeholder is inserted afterwards.
        val list = mutableListOf<Wallpaper>()
        list.addAll(
            dao.getWallpapersList().map { mapper.mapWallPaperDBModelToEntity(it) }
        )
        // Insert a native ad placeholder after the ninth item
        if (list.size > 8) list.add(9, Wallpaper(0, "", true))
        return list
    }
}
