/*
 * Tells Dagger which implementation backs each domain repository interface and how to obtain the
 * wallpaper DAO. Every binding here carries ApplicationScope, so the component hands out one
 * shared instance of each for its whole lifetime.
 */
package com.britezo.seastar.di

import android.app.Application
import com.britezo.seastar.data.data_base.AppDataBase
import com.britezo.seastar.data.data_base.SeaStarWallpaperDao
import com.britezo.seastar.data.impls.AdsRepositoryImpl
import com.britezo.seastar.data.impls.FavoritesRepositoryImpl
import com.britezo.seastar.data.impls.SetHomeLockRepositoryImpl
import com.britezo.seastar.data.impls.StartRepositoryImpl
import com.britezo.seastar.data.impls.WallpapersRepositoryImpl
import com.britezo.seastar.domain.repositories.AdsRepository
import com.britezo.seastar.domain.repositories.FavoritesRepository
import com.britezo.seastar.domain.repositories.SetHomeLockRepository
import com.britezo.seastar.domain.repositories.StartRepository
import com.britezo.seastar.domain.repositories.WallpapersRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface DataModule {

    @ApplicationScope
    @Binds
    fun bindMainRepository(impl: WallpapersRepositoryImpl): WallpapersRepository

    @ApplicationScope
    @Binds
    fun bindFavoritesRepository(impl: FavoritesRepositoryImpl): FavoritesRepository

    @ApplicationScope
    @Binds
    fun bindSetHomeLockRepository(impl: SetHomeLockRepositoryImpl): SetHomeLockRepository

    @ApplicationScope
    @Binds
    fun bindStartRepository(impl: StartRepositoryImpl): StartRepository

    @ApplicationScope
    @Binds
    fun bindAdsRepository(impl: AdsRepositoryImpl): AdsRepository


    companion object {
        @ApplicationScope
        @Provides
        fun providesSeaStarWallpaperDao(
            application: Application
        ): SeaStarWallpaperDao {
            // The Application bound in the component factory opens the database through
            // AppDataBase.getInstance, and the scope keeps the returned DAO for reuse.
            return AppDataBase.getInstance(application).seaStarWallpaperDao()
        }
    }

}
