/*
 * Shows one wallpaper from a drawable resource id in the intent and lets the user favorite,
 * download or set it. onCreate injects, builds DetailsViewModel, shows the image, starts the
 * favorite check and an interstitial load, then wires clicks and observers. Clicks and the dialog
 * listener call view model methods, and the icon and ad display follow its LiveData, so the view
 * model is the state they share.
 */
package com.britezo.seastar.presentation.details

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.britezo.seastar.R
import com.britezo.seastar.databinding.ActivityDetailsBinding
import com.britezo.seastar.di.ApplicationComponent
import com.britezo.seastar.di.main.SeaStarWallpaper
import com.britezo.seastar.di.main.ViewModelFactory
import com.britezo.seastar.presentation.details.dialogs.SetWallpaperDialog
import com.britezo.seastar.presentation.details.viewmodels.DetailsViewModel
import com.britezo.seastar.utils.WALLPAPER_NAME
import com.britezo.seastar.utils.WALLPAPER_URL
import javax.inject.Inject

class DetailsActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: DetailsViewModel

    private val component: ApplicationComponent by lazy {
        (application as SeaStarWallpaper).component
    }

    private val binding: ActivityDetailsBinding by lazy {
        ActivityDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so viewModelFactory is set before it is read below; reading it
        // earlier throws UninitializedPropertyAccessException.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // ViewModelProvider returns the same DetailsViewModel after recreation, which is what
        // keeps interstitialAds across a screen turn.
        viewModel = ViewModelProvider(this, viewModelFactory)[DetailsViewModel::class.java]

        // The url extra is the wallpaper's drawable resource id.
        val url = intent.getIntExtra(WALLPAPER_URL, 0)
        val name = intent.getStringExtra(WALLPAPER_NAME) ?: ""
        binding.ivWallpaper.setImageResource(url)

        viewModel.checkIsFavorite(url)
        // Only a view model with no ad yet loads one; after recreation the held ad is reused.
        if (viewModel.interstitialAds.value == null) viewModel.loadInterstitial(this)

        setOnClickListeners(url, name)
        observe()
    }

    private fun setOnClickListeners(url: Int, name: String) {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnAddFavorite.setOnClickListener {
            // A null isFavorite, before the check has returned, counts as not favorite, so the
            // click adds.
            if (viewModel.isFavorite.value == true) {
                viewModel.deleteFavorite(url, name)
            } else {
                viewModel.addFavorite(url, name)
            }
        }
        binding.btnDownload.setOnClickListener {
            viewModel.downloadWallpapers(url, name)
        }
        binding.btnSetWallpaper.setOnClickListener {
            val dialog = SetWallpaperDialog()
            dialog.listener = object : SetWallpaperDialog.Listener {
                override fun setHomeScreen() {
                    viewModel.setHomeScreen(wallpaperBitmap(url))
                }

                override fun setLockScreen() {
                    viewModel.setLockScreen(wallpaperBitmap(url))
                }

                override fun setHomeAndLockScreen() {
                    viewModel.setBothScreen(wallpaperBitmap(url))
                }
            }
            dialog.show(supportFragmentManager, SetWallpaperDialog.TEG_SET_WALLPAPER_DIALOG)
        }
    }

    /**
     * Decodes the full resource bitmap on the main thread each time a dialog choice is made.
     */
    private fun wallpaperBitmap(url: Int) = BitmapFactory.decodeResource(resources, url)

    private fun observe() {
        viewModel.isFavorite.observe(this) {
            binding.ivAddFavorite.setImageResource(
                if (it) R.drawable.ic_delete_favorite else R.drawable.ic_add_favorite
            )
        }
        // A recreated activity skips the stored ad, which was shown already.
        val shownAd = viewModel.interstitialAds.value
        // On a fresh start shownAd is null, so the first ad delivered is shown; observe also
        // redelivers the current value at once, which this identity check skips after recreation.
        viewModel.interstitialAds.observe(this) {
            if (it !== shownAd) it.show(this)
        }
    }
}
