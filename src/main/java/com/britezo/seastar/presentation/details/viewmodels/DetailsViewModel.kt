/*
 * Backs a wallpaper detail screen: it tracks whether the shown wallpaper is a favorite, applies a
 * bitmap as home or lock screen wallpaper, starts downloads and loads an interstitial ad, all
 * through injected use cases. Work runs in coroutines, and results reach the UI through two
 * LiveData fields whose values are set from viewModelScope on the main thread. Adding or deleting
 * a favorite is followed by a fresh checkIsFavorite, so the observed flag is read back from the
 * stored list.
 */
package com.britezo.seastar.presentation.details.viewmodels

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.britezo.seastar.domain.entities.Wallpaper
import com.britezo.seastar.domain.use_cases.DownloadWallpapersUseCase
import com.britezo.seastar.domain.use_cases.ads.LoadInterstitialUseCase
import com.britezo.seastar.domain.use_cases.favorites.AddFavoriteUseCase
import com.britezo.seastar.domain.use_cases.favorites.DeleteFavoriteUseCase
import com.britezo.seastar.domain.use_cases.favorites.GetFavoritesListUseCase
import com.britezo.seastar.domain.use_cases.screen.SetHomeScreenUseCase
import com.britezo.seastar.domain.use_cases.screen.SetLockScreenUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailsViewModel @Inject constructor(
    private val getFavoritesListUseCase: GetFavoritesListUseCase,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val setHomeScreenUseCase: SetHomeScreenUseCase,
    private val setLockScreenUseCase: SetLockScreenUseCase,
    private val downloadWallpapersUseCase: DownloadWallpapersUseCase,
    private val loadInterstitialUseCase: LoadInterstitialUseCase,
    private val application: Application
) : ViewModel() {

    /**
     * Holds no value until checkIsFavorite has completed at least once.
     */
    private val _isFavorite = MutableLiveData<Boolean>()
    val isFavorite: LiveData<Boolean>
        get() = _isFavorite


    private val _interstitialAds = MutableLiveData<InterstitialAd>()
    val interstitialAds: LiveData<InterstitialAd>
        get() = _interstitialAds

    private suspend fun getFavoriteList(): List<Wallpaper> {
        return getFavoritesListUseCase()
    }

    /**
     * Membership is decided by url alone; names are ignored. For example, stored urls [3, 7] with
     * url 7 give true, and an empty list gives false.
     */
    fun checkIsFavorite(url: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val favoritesList = getFavoriteList()
            val isFav = favoritesList.any { it.url == url }
            // LiveData must be updated on the main thread
            viewModelScope.launch {
                _isFavorite.value = isFav
            }
        }
    }

    fun addFavorite(url: Int, name: String) {
        viewModelScope.launch {
            addFavoriteUseCase(Wallpaper(url, name))
            // Runs only after the add call returns, so the re-read list already contains the new
            // entry.
            checkIsFavorite(url)

        }
    }

    fun deleteFavorite(url: Int, name: String) {
        viewModelScope.launch {
            deleteFavoriteUseCase(Wallpaper(url, name))
            checkIsFavorite(url)
        }
    }

    fun setHomeScreen(bitmap: Bitmap) {
        CoroutineScope(Dispatchers.IO).launch {
            setHomeScreenUseCase(bitmap)
            // Hops to viewModelScope so the toast is shown from the main dispatcher instead of the
            // IO thread.
            viewModelScope.launch { showSuccessToast() }
        }
    }

    fun setLockScreen(bitmap: Bitmap) {
        CoroutineScope(Dispatchers.IO).launch {
            setLockScreenUseCase(bitmap)
            viewModelScope.launch { showSuccessToast() }
        }
    }

    /**
     * The two set calls launch independently, so they may finish in either order.
     */
    fun setBothScreen(bitmap: Bitmap) {
        setHomeScreen(bitmap)
        setLockScreen(bitmap)
        showSuccessToast()
    }

    /**
     * Uses the application context, so showing the toast does not depend on an activity being
     * alive.
     */
    private fun showSuccessToast() {
        Toast.makeText(application.applicationContext, "Success", Toast.LENGTH_SHORT).show()
    }

    fun downloadWallpapers(url: Int, name: String) {
        viewModelScope.launch {
            downloadWallpapersUseCase(url, name)
        }
    }

    fun loadInterstitial(activity: Activity) {
        viewModelScope.launch {
            val interstitialAd = loadInterstitialUseCase(activity)
            // A null result keeps the previously emitted ad and notifies no observers.
            if (interstitialAd != null) {
                _interstitialAds.value = interstitialAd
            }
        }
    }
}
