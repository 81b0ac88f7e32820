/*
 * Adds the three ViewModels to a multibound map keyed by their classes. Dagger injects that map
 * into ViewModelFactory as providers, so a ViewModel not listed here cannot be created by that
 * factory.
 */
package com.britezo.seastar.di

import androidx.lifecycle.ViewModel
import com.britezo.seastar.presentation.details.viewmodels.DetailsViewModel
import com.britezo.seastar.presentation.main.viewmodels.WallpapersViewModel
import com.britezo.seastar.presentation.start.viewmodels.StartViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKeys(DetailsViewModel::class)
    fun bindDetailsViewModel(viewModel: DetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKeys(WallpapersViewModel::class)
    fun bindWallpapersViewModel(viewModel: WallpapersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKeys(StartViewModel::class)
    fun bindStartViewModel(viewModel: StartViewModel): ViewModel
}
