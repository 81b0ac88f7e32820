/*
 * Provides the single Room database holding the favorites table and hands out its DAO. getInstance
 * lazily builds the database on first call and returns the same instance afterwards, with every
 * call going through one lock so concurrent first calls cannot build two instances.
 */
package com.britezo.seastar.data.data_base

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.britezo.seastar.data.data_base.models.WallpaperDBModel

@Database(entities = [WallpaperDBModel::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {

    companion object {
        /**
         * Holds the one built instance; stays null until the first getInstance call and is only
         * read or written inside the LOCK block.
         */
        private var db: AppDataBase? = null
        private const val DB_NAME = "main.db"
        private val LOCK = Any()

        fun getInstance(context: Context): AppDataBase {
            // Every call takes the lock, even after the instance exists.
            synchronized(LOCK) {
                db?.let {
                    return it
                }
                db = Room.databaseBuilder(context, AppDataBase::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                return db!!
            }
        }
    }

    abstract fun seaStarWallpaperDao(): SeaStarWallpaperDao
}
