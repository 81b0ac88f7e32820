/*
 * Builds the app's object graph from one Application and supplies a view-model factory to each
 * screen that asks for one. The Factory rejects a null Application and creates
 * ApplicationComponentImpl, whose constructor wires every Provider once in initialize.
 * Repositories and the wallpaper DAO are wrapped in DoubleCheck, so each is built once per
 * component and shared. Use cases and ViewModels are not wrapped, so dependents get a new instance
 * each time they are requested. Each inject call builds a fresh ViewModelFactory over a map from
 * three ViewModel classes to their providers and sets it on the fragment or activity.
 */
package com.britezo.seastar.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.britezo.seastar.data.data_base.SeaStarWallpaperDao;
import com.britezo.seastar.data.impls.AdsRepositoryImpl;
import com.britezo.seastar.data.impls.AdsRepositoryImpl_Factory;
import com.britezo.seastar.data.impls.FavoritesRepositoryImpl;
import com.britezo.seastar.data.impls.FavoritesRepositoryImpl_Factory;
import com.britezo.seastar.data.impls.SetHomeLockRepositoryImpl;
import com.britezo.seastar.data.impls.SetHomeLockRepositoryImpl_Factory;
import com.britezo.seastar.data.impls.StartRepositoryImpl;
import com.britezo.seastar.data.impls.StartRepositoryImpl_Factory;
import com.britezo.seastar.data.impls.WallpapersRepositoryImpl;
import com.britezo.seastar.data.impls.WallpapersRepositoryImpl_Factory;
import com.britezo.seastar.data.mappers.WallpapersMapper_Factory;
import com.britezo.seastar.di.main.ViewModelFactory;
import com.britezo.seastar.domain.repositories.AdsRepository;
import com.britezo.seastar.domain.repositories.FavoritesRepository;
import com.britezo.seastar.domain.repositories.SetHomeLockRepository;
import com.britezo.seastar.domain.repositories.StartRepository;
import com.britezo.seastar.domain.repositories.WallpapersRepository;
import com.britezo.seastar.domain.use_cases.CheckRemoteSettingsUseCase;
import com.britezo.seastar.domain.use_cases.CheckRemoteSettingsUseCase_Factory;
import com.britezo.seastar.domain.use_cases.DownloadWallpapersUseCase;
import com.britezo.seastar.domain.use_cases.DownloadWallpapersUseCase_Factory;
import com.britezo.seastar.domain.use_cases.GetStatusAdsUseCase;
import com.britezo.seastar.domain.use_cases.GetStatusAdsUseCase_Factory;
import com.britezo.seastar.domain.use_cases.GetWallpapersListUseCase;
import com.britezo.seastar.domain.use_cases.GetWallpapersListUseCase_Factory;
import com.britezo.seastar.domain.use_cases.ads.LoadInterstitialUseCase;
import com.britezo.seastar.domain.use_cases.ads.LoadInterstitialUseCase_Factory;
import com.britezo.seastar.domain.use_cases.ads.LoadNativeUseCase;
import com.britezo.seastar.domain.use_cases.ads.LoadNativeUseCase_Factory;
import com.britezo.seastar.domain.use_cases.favorites.AddFavoriteUseCase;
import com.britezo.seastar.domain.use_cases.favorites.AddFavoriteUseCase_Factory;
import com.britezo.seastar.domain.use_cases.favorites.DeleteFavoriteUseCase;
import com.britezo.seastar.domain.use_cases.favorites.DeleteFavoriteUseCase_Factory;
import com.britezo.seastar.domain.use_cases.favorites.GetFavoritesListUseCase;
import com.britezo.seastar.domain.use_cases.favorites.GetFavoritesListUseCase_Factory;
import com.britezo.seastar.domain.use_cases.screen.SetHomeScreenUseCase;
import com.britezo.seastar.domain.use_cases.screen.SetHomeScreenUseCase_Factory;
import com.britezo.seastar.domain.use_cases.screen.SetLockScreenUseCase;
import com.britezo.seastar.domain.use_cases.screen.SetLockScreenUseCase_Factory;
import com.britezo.seastar.presentation.details.DetailsActivity;
import com.britezo.seastar.presentation.details.DetailsActivity_MembersInjector;
import com.britezo.seastar.presentation.details.viewmodels.DetailsViewModel;
import com.britezo.seastar.presentation.details.viewmodels.DetailsViewModel_Factory;
import com.britezo.seastar.presentation.main.fragments.WallpaperFavoritesFragment;
import com.britezo.seastar.presentation.main.fragments.WallpaperFavoritesFragment_MembersInjector;
import com.britezo.seastar.presentation.main.fragments.WallpapersListFragment;
import com.britezo.seastar.presentation.main.fragments.WallpapersListFragment_MembersInjector;
import com.britezo.seastar.presentation.main.viewmodels.WallpapersViewModel;
import com.britezo.seastar.presentation.main.viewmodels.WallpapersViewModel_Factory;
import com.britezo.seastar.presentation.start.StartActivity;
import com.britezo.seastar.presentation.start.StartActivity_MembersInjector;
import com.britezo.seastar.presentation.start.viewmodels.StartViewModel;
import com.britezo.seastar.presentation.start.viewmodels.StartViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent {
  /**
   * Not instantiable; a component can only be obtained through factory().
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Each create on the returned factory builds a separate graph with its own memoized
   * repositories, so two components never share them.
   */
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Holds no state; all per-graph state lives in the ApplicationComponentImpl it creates.
   */
  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(Application application) {
      // Rejects a null Application before any provider is wired, instead of failing later inside a
      // repository or DAO.
      Preconditions.checkNotNull(application);
      return new ApplicationComponentImpl(application);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Returns the same Application that was passed to create on every get().
     */
    private Provider<Application> applicationProvider;

    /**
     * Unscoped: each get() constructs a new WallpapersRepositoryImpl, so dependents are given
     * bindMainRepositoryProvider instead.
     */
    private Provider<WallpapersRepositoryImpl> wallpapersRepositoryImplProvider;

    /**
     * Memoized view of wallpapersRepositoryImplProvider typed as the interface; the list and
     * download use cases share its one instance.
     */
    private Provider<WallpapersRepository> bindMainRepositoryProvider;

    private Provider<GetWallpapersListUseCase> getWallpapersListUseCaseProvider;

    private Provider<StartRepositoryImpl> startRepositoryImplProvider;

    private Provider<StartRepository> bindStartRepositoryProvider;

    private Provider<GetStatusAdsUseCase> getStatusAdsUseCaseProvider;

    private Provider<AdsRepositoryImpl> adsRepositoryImplProvider;

    private Provider<AdsRepository> bindAdsRepositoryProvider;

    private Provider<LoadNativeUseCase> loadNativeUseCaseProvider;

    private Provider<SeaStarWallpaperDao> providesSeaStarWallpaperDaoProvider;

    private Provider<FavoritesRepositoryImpl> favoritesRepositoryImplProvider;

    private Provider<FavoritesRepository> bindFavoritesRepositoryProvider;

    private Provider<GetFavoritesListUseCase> getFavoritesListUseCaseProvider;

    private Provider<LoadInterstitialUseCase> loadInterstitialUseCaseProvider;

    /**
     * Not memoized: each get() builds a new WallpapersViewModel with new use cases, which still
     * share the memoized repositories.
     */
    private Provider<WallpapersViewModel> wallpapersViewModelProvider;

    private Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider;

    private Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider;

    private Provider<SetHomeLockRepositoryImpl> setHomeLockRepositoryImplProvider;

    private Provider<SetHomeLockRepository> bindSetHomeLockRepositoryProvider;

    private Provider<SetHomeScreenUseCase> setHomeScreenUseCaseProvider;

    private Provider<SetLockScreenUseCase> setLockScreenUseCaseProvider;

    private Provider<DownloadWallpapersUseCase> downloadWallpapersUseCaseProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<CheckRemoteSettingsUseCase> checkRemoteSettingsUseCaseProvider;

    private Provider<StartViewModel> startViewModelProvider;

    /**
     * All wiring happens here, so no provider field is null once the component is handed back to a
     * caller.
     */
    private ApplicationComponentImpl(Application applicationParam) {

      initialize(applicationParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Creates a new map on each call; the raw casts let Provider<WallpapersViewModel> and the
      // others fit the Provider<ViewModel> value type, and 3 is the capacity hint for the three
      // entries.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(WallpapersViewModel.class, (Provider) wallpapersViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(StartViewModel.class, (Provider) startViewModelProvider).build();
    }

    /**
     * Creates a new factory and map per call, so every injected screen gets its own factory object
     * while the underlying providers stay shared.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Application applicationParam) {
      this.applicationProvider = InstanceFactory.create(applicationParam);

      this.wallpapersRepositoryImplProvider = WallpapersRepositoryImpl_Factory.create(applicationProvider);

      // DoubleCheck keeps the first result of get() and returns it afterwards; the raw cast lets
      // the implementation provider stand in for the interface provider.
      this.bindMainRepositoryProvider = DoubleCheck.provider((Provider) wallpapersRepositoryImplProvider);

      this.getWallpapersListUseCaseProvider = GetWallpapersListUseCase_Factory.create(bindMainRepositoryProvider);

      this.startRepositoryImplProvider = StartRepositoryImpl_Factory.create(applicationProvider);

      this.bindStartRepositoryProvider = DoubleCheck.provider((Provider) startRepositoryImplProvider);

      this.getStatusAdsUseCaseProvider = GetStatusAdsUseCase_Factory.create(bindStartRepositoryProvider);

      // AdsRepositoryImpl needs a use case that reads the start repository, so the start chain
      // above must be wired first.
      this.adsRepositoryImplProvider = AdsRepositoryImpl_Factory.create(applicationProvider, getStatusAdsUseCaseProvider);

      this.bindAdsRepositoryProvider = DoubleCheck.provider((Provider) adsRepositoryImplProvider);

      this.loadNativeUseCaseProvider = LoadNativeUseCase_Factory.create(bindAdsRepositoryProvider);

      // Memoized, so every favorites repository caller receives the same DAO that DataModule
      // supplied on the first request.
      this.providesSeaStarWallpaperDaoProvider = DoubleCheck.provider(DataModule_Companion_ProvidesSeaStarWallpaperDaoFactory.create(applicationProvider));

      this.favoritesRepositoryImplProvider = FavoritesRepositoryImpl_Factory.create(providesSeaStarWallpaperDaoProvider, WallpapersMapper_Factory.create());

      this.bindFavoritesRepositoryProvider = DoubleCheck.provider((Provider) favoritesRepositoryImplProvider);

      this.getFavoritesListUseCaseProvider = GetFavoritesListUseCase_Factory.create(bindFavoritesRepositoryProvider);

      this.loadInterstitialUseCaseProvider = LoadInterstitialUseCase_Factory.create(bindAdsRepositoryProvider);

      // WallpapersViewModel_Factory receives providers rather than instances, so nothing here is
      // constructed until a view model is requested.
      this.wallpapersViewModelProvider = WallpapersViewModel_Factory.create(getWallpapersListUseCaseProvider, loadNativeUseCaseProvider, getFavoritesListUseCaseProvider, loadInterstitialUseCaseProvider);

      this.addFavoriteUseCaseProvider = AddFavoriteUseCase_Factory.create(bindFavoritesRepositoryProvider);

      this.deleteFavoriteUseCaseProvider = DeleteFavoriteUseCase_Factory.create(bindFavoritesRepositoryProvider);

      this.setHomeLockRepositoryImplProvider = SetHomeLockRepositoryImpl_Factory.create(applicationProvider);

      this.bindSetHomeLockRepositoryProvider = DoubleCheck.provider((Provider) setHomeLockRepositoryImplProvider);

      this.setHomeScreenUseCaseProvider = SetHomeScreenUseCase_Factory.create(bindSetHomeLockRepositoryProvider);

      this.setLockScreenUseCaseProvider = SetLockScreenUseCase_Factory.create(bindSetHomeLockRepositoryProvider);

      this.downloadWallpapersUseCaseProvider = DownloadWallpapersUseCase_Factory.create(bindMainRepositoryProvider);

      // Uses the same memoized favorites and wallpapers repositories as WallpapersViewModel, so
      // favorites added or removed here go through the instance that the list screen reads.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(getFavoritesListUseCaseProvider, addFavoriteUseCaseProvider, deleteFavoriteUseCaseProvider, setHomeScreenUseCaseProvider, setLockScreenUseCaseProvider, downloadWallpapersUseCaseProvider, loadInterstitialUseCaseProvider, applicationProvider);

      this.checkRemoteSettingsUseCaseProvider = CheckRemoteSettingsUseCase_Factory.create(bindStartRepositoryProvider);

      // Shares the memoized start repository with AdsRepositoryImpl through
      // getStatusAdsUseCaseProvider.
      this.startViewModelProvider = StartViewModel_Factory.create(getStatusAdsUseCaseProvider, checkRemoteSettingsUseCaseProvider);
    }

    /**
     * Each inject only sets the view-model factory field; the screen must call it before first
     * reading that field.
     */
    @Override
    public void inject(WallpapersListFragment wallpapersListFragment) {
      injectWallpapersListFragment(wallpapersListFragment);
    }

    @Override
    public void inject(WallpaperFavoritesFragment wallpaperFavoritesFragment) {
      injectWallpaperFavoritesFragment(wallpaperFavoritesFragment);
    }

    @Override
    public void inject(DetailsActivity detailsActivity) {
      injectDetailsActivity(detailsActivity);
    }

    @Override
    public void inject(StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    private WallpapersListFragment injectWallpapersListFragment(
        WallpapersListFragment instance) {
      // Each injected screen receives a newly built ViewModelFactory from viewModelFactory().
      WallpapersListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Returns the same instance it was given; the public inject discards it.
      return instance;
    }

    private WallpaperFavoritesFragment injectWallpaperFavoritesFragment(
        WallpaperFavoritesFragment instance) {
      WallpaperFavoritesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private DetailsActivity injectDetailsActivity(DetailsActivity instance) {
      DetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
