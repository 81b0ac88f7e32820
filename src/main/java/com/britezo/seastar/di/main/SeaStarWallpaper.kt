/*
 * Application subclass that holds the Dagger component, built lazily on first access with itself
 * as the bound Application.
 */
package com.britezo.seastar.di.main

import android.app.Application
import com.britezo.seastar.di.ApplicationComponent
import com.britezo.seastar.di.DaggerApplicationComponent

class SeaStarWallpaper: Application() {

    val component: ApplicationComponent by lazy {
        DaggerApplicationComponent.factory().create(this)
    }
}
