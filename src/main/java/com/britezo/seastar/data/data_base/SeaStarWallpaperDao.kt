/*
 * Declares the Room queries on the favorites table: insert or replace one row, delete one row, and
 * read all rows.
 */
package com.britezo.seastar.data.data_base

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britezo.seastar.data.data_base.models.WallpaperDBModel

@Dao
interface SeaStarWallpaperDao {

    /**
     * A row with the same url key is overwritten, so re-adding a favorite updates its name instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWallpaper(wallpaper: WallpaperDBModel)

    @Delete
    suspend fun delete(wallpaper: WallpaperDBModel)

    /**
     * Not a suspend function, so Room runs it on the caller's thread and rejects calls made on the
     * main thread.
     */
    @Query("SELECT * FROM favorites")
    fun getWallpapersList(): List<WallpaperDBModel>

}
