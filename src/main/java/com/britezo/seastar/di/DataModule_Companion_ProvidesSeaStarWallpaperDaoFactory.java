/*
 * Adapts the DataModule companion's DAO method to Dagger's Factory interface. get() reads the
 * Application from the wrapped provider at call time and delegates to the static method, which
 * throws if the module returns null. The component wraps this factory in DoubleCheck, so the DAO
 * is obtained once per component.
 */
package com.britezo.seastar.di;

import android.app.Application;

import com.britezo.seastar.data.data_base.SeaStarWallpaperDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvidesSeaStarWallpaperDaoFactory implements Factory<SeaStarWallpaperDao> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvidesSeaStarWallpaperDaoFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SeaStarWallpaperDao get() {
    // The Application is resolved on each call, not when the factory is constructed.
    return providesSeaStarWallpaperDao(applicationProvider.get());
  }

  public static DataModule_Companion_ProvidesSeaStarWallpaperDaoFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvidesSeaStarWallpaperDaoFactory(applicationProvider);
  }

  public static SeaStarWallpaperDao providesSeaStarWallpaperDao(Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.providesSeaStarWallpaperDao(application));
  }
}
