/*
 * Declares the app-wide Dagger graph built from DataModule and ViewModelModule under
 * ApplicationScope. The factory takes the Application as a bound instance, which DataModule needs
 * to open the database. The inject methods fill the injected fields of the two activities and the
 * two fragments.
 */
package com.britezo.seastar.di

import android.app.Application
import com.britezo.seastar.presentation.details.DetailsActivity
import com.britezo.seastar.presentation.main.fragments.WallpaperFavoritesFragment
import com.britezo.seastar.presentation.main.fragments.WallpapersListFragment
import com.britezo.seastar.presentation.start.StartActivity
import dagger.BindsInstance
import dagger.Component

@ApplicationScope
@Component(
    modules = [
        DataModule::class,
        ViewModelModule::class
    ]
)
interface ApplicationComponent {
    fun inject(activity: StartActivity)
    fun inject(activity: DetailsActivity)
    fun inject(fragment: WallpapersListFragment)
    fun inject(fragment: WallpaperFavoritesFragment)
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): ApplicationComponent
    }
}
