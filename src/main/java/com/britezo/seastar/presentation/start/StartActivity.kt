package com.britezo.seastar.presentation.start

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.britezo.seastar.databinding.ActivityStartBinding
import com.britezo.seastar.di.ApplicationComponent
import com.britezo.seastar.di.main.SeaStarWallpaper
import com.britezo.seastar.di.main.ViewModelFactory
import com.britezo.seastar.presentation.main.MainActivity
import com.britezo.seastar.presentation.start.viewmodels.StartViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartActivity : AppCompatActivity() {


    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: StartViewModel

    private val component: ApplicationComponent by lazy {
        (application as SeaStarWallpaper).component
    }

    private val binding: ActivityStartBinding by lazy {
        ActivityStartBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory)[StartViewModel::class.java]

        observe()
    }

    private fun observe() {
        viewModel.statusAds.observe(this) {
            // The ads SDK is initialized only when the emitted value is false.
            // MobileAds.initialize returns at once, and the launch below does not wait for its
            // callback.
            if (!it)
                MobileAds.initialize(this) {}

            // Show the splash screen for a few seconds before opening the main screen
            lifecycleScope.launch {
                // This waits 4000 ms (4 s) for each statusAds emission, then opens MainActivity. A
                // recreated activity gets the last value again and starts a new wait; the wait of
                // a destroyed one is cancelled.
                delay(4000)
                startActivity(Intent(this@StartActivity, MainActivity::class.java))
            }
        }
    }
}
