/*
 * Holds the wallpaper list and the latest interstitial ad in LiveData so they survive view
 * recreation, and starts the use cases that fill them. getWallpapersList and getFavoriteList write
 * the same list, so whichever finishes last is what observers see.
 */
package com.britezo.seastar.presentation.main.viewmodels

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.britezo.seastar.domain.entities.Wallpaper
import com.britezo.seastar.domain.use_cases.GetWallpapersListUseCase
import com.britezo.seastar.domain.use_cases.ads.LoadInterstitialUseCase
import com.britezo.seastar.domain.use_cases.ads.LoadNativeUseCase
import com.britezo.seastar.domain.use_cases.favorites.GetFavoritesListUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpapersViewModel @Inject constructor(
    private val getWallpapersListUseCase: GetWallpapersListUseCase,
    private val loadNativeUseCase: LoadNativeUseCase,
    private val getFavoritesListUseCase: GetFavoritesListUseCase,
    private val loadInterstitialUseCase: LoadInterstitialUseCase
) : ViewModel() {

    //  wallpaper list live data
    private val _wallpapersList = MutableLiveData<List<Wallpaper>>()
    val wallpapersList: LiveData<List<Wallpaper>>
        get() = _wallpapersList

    private val _interstitialAds = MutableLiveData<InterstitialAd>()
    val interstitialAds: LiveData<InterstitialAd>
        get() = _interstitialAds

    fun getWallpapersList() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly; the job is
            // cancelled when the view model is cleared.
            _wallpapersList.value = getWallpapersListUseCase.invoke()
        }
    }

    fun getFavoriteList(){
        // The favorites query runs on the IO dispatcher, then hops back into viewModelScope so the
        // value is set on the main thread.
        CoroutineScope(Dispatchers.IO).launch{
            val list = getFavoritesListUseCase.invoke()
            viewModelScope.launch{
                _wallpapersList.value = list
            }
        }
    }

    fun loadNative(frameLayout: FrameLayout){
        viewModelScope.launch {
            loadNativeUseCase.invoke(frameLayout)
        }
    }

    fun loadInterstitial(activity: Activity){
        viewModelScope.launch {
            val interstitialAds = loadInterstitialUseCase.invoke(activity)
            // A null result leaves the stored ad untouched, so observers only ever receive a
            // loaded ad.
            if (interstitialAds != null){
                _interstitialAds.value = interstitialAds
            }
        }
    }

}
