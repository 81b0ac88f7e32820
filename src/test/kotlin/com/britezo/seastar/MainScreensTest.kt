/*
 * Exercises the splash, main and favorites screens under Robolectric: saving the remote ad switch,
 * offline start, drawer navigation and outbound links, the 108-row grid with its ad slot at
 * position 9, the favorites placeholder, and ads on and off. Helpers reach the current screen
 * through the nested navigation fragment in the main container and bind a grid row by scrolling to
 * it. Each test starts from freshDatabase, and setAdsDisabled presets the saved switch where ad
 * behaviour matters.
 */
package com.britezo.seastar

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britezo.seastar.data.data_base.models.WallpaperDBModel
import com.britezo.seastar.presentation.details.DetailsActivity
import com.britezo.seastar.presentation.main.MainActivity
import com.britezo.seastar.presentation.main.fragments.WallpaperFavoritesFragment
import com.britezo.seastar.presentation.main.fragments.WallpapersListFragment
import com.britezo.seastar.presentation.start.StartActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshDatabase()

    private fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * The screen is the primary navigation fragment of the host fragment in main_container; either
     * !! throws if the host or its current screen is missing.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** The grid's row at the position, laid out and bound. */
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        // Only rows near the viewport get holders, so the grid scrolls first and waits for layout
        // before reading the holder.
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    /** The grid's ad slot, at position 9 once the grid holds its 108 rows. */
    private fun MainActivity.adSlot(): FrameLayout {
        val grid = findViewById<RecyclerView>(R.id.rv_wallpapers)
        // Waits for the full list so position 9 is the ad row, not a wallpaper from a partly
        // loaded list.
        waitFor { grid.adapter!!.itemCount == 108 }
        return grid.row(9).itemView.findViewById(R.id.frame_ads)
    }

    private fun openedScreens(): List<String> {
        val opened = shadowOf(app)
        // A real sleep lets background work finish, then looper time moves 5 s, past the splash's
        // 4-second wait, so every started activity is queued before draining.
        Thread.sleep(1_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Drains the started-activity queue until it returns null, so the list holds each launch
        // once, in order.
        return generateSequence { opened.nextStartedActivity }.map { it.component!!.className }.toList()
    }

    @Test
    fun splashSavesTheRemoteSwitchAndOpensMainOnce() {
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup()
        // Waits until the switch result is known, so the recreate below falls after the check but
        // before the delayed launch.
        waitFor { splash.get().viewModel.statusAds.value != null }
        // Turned during the 4-second wait: the main screen still opens once.
        splash.recreate()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }

        // A single MainActivity despite the recreate shows the new splash instance does not launch
        // it a second time.
        assertEquals(listOf(MainActivity::class.java.name), openedScreens())
        val settings = app.getSharedPreferences("MY_SETTING", 0)
        assertEquals(false, settings.all["DISABLE_ADS"])
    }

    @Test
    fun offlineSplashKeepsTheSavedSwitchAndOpensMain() {
        setAdsDisabled(true)
        // A null active network makes the splash treat the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(listOf(MainActivity::class.java.name), openedScreens())
        // statusAds keeps the saved true instead of a remote value, and the stored preference is
        // left as it was.
        assertTrue(splash.get().viewModel.statusAds.value!!)
        assertEquals(true, app.getSharedPreferences("MY_SETTING", 0).all["DISABLE_ADS"])
    }

    @Test
    fun drawerSwitchesScreensAndOpensLinks() {
        val activity = launchMain().get()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        assertTrue(activity.screen() is WallpapersListFragment)

        menu.performIdentifierAction(R.id.nav_favorites, 0)
        waitFor { activity.screen() is WallpaperFavoritesFragment }
        menu.performIdentifierAction(R.id.nav_list, 0)
        waitFor { activity.screen() is WallpapersListFragment }

        // Rate and privacy items start ACTION_VIEW intents to fixed URIs instead of switching
        // screens.
        menu.performIdentifierAction(R.id.nav_rate_us, 0)
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(
            Uri.parse("https://play.google.com/store/apps/details?id=com.britezo.seastar"), rate.data
        )
        menu.performIdentifierAction(R.id.nav_privacy_policy, 0)
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(Uri.parse("https://policy.example/privacy-policy"), policy.data)
    }

    @Test
    fun gridShowsTheWallpapersAndOpensDetails() {
        val activity = launchMain().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_wallpapers)
        waitFor { grid.adapter!!.itemCount == 108 }
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        // Position 9 spans all 3 columns as the ad row; other rows take one column.
        assertEquals(3, spans.getSpanSize(9))
        assertEquals(1, spans.getSpanSize(10))
        // Back on the grid closes the app, so it is only checked that the grid takes it.
        assertTrue(activity.onBackPressedDispatcher.hasEnabledCallbacks())

        // Clicking row 4's card must open DetailsActivity with sponge_5's drawable id and name as
        // its two extras.
        grid.row(4).itemView.findViewById<View>(R.id.card_wallpaper).performClick()

        val details = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals(R.drawable.sponge_5, details.getIntExtra("WALLPAPER_URL", 0))
        assertEquals("sponge_5", details.getStringExtra("WALLPAPER_NAME"))
    }

    @Test
    fun favoritesShowThePlaceholderUntilOneIsStored() {
        val controller = launchMain()
        val activity = controller.get()
        activity.findViewById<NavigationView>(R.id.nav_view).menu
            .performIdentifierAction(R.id.nav_favorites, 0)
        waitFor { (activity.screen() as? WallpaperFavoritesFragment)?.view != null }
        val screen = activity.screen() as WallpaperFavoritesFragment
        // Waits for the first load, so the placeholder check is not taken before the list arrives.
        waitFor { screen.viewModel.wallpapersList.value != null }
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.rv_wallpapers)
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.tv_whoops).visibility)
        // The empty state hides the grid as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, grid.visibility)

        // After the direct DAO insert the lifecycle is cycled, and the restarted screen is
        // expected to show the new row.
        runBlocking { dao().insertWallpaper(WallpaperDBModel(R.drawable.sponge_2, "sponge_2")) }
        controller.pause().stop().start().resume()

        waitFor { grid.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(View.INVISIBLE, screen.requireView().findViewById<View>(R.id.tv_whoops).visibility)
        assertEquals("sponge_2", screen.viewModel.wallpapersList.value!!.single().name)
    }

    @Test
    fun adsFillTheSlotAndLoadAnInterstitialWhenOn() {
        setAdsDisabled(false)
        val activity = launchMain().get()
        val slot = activity.adSlot()
        // The slot fills asynchronously; its single child must be a NativeAdView with a non-empty
        // headline.
        waitFor { slot.childCount == 1 }

        val ad = slot.getChildAt(0) as NativeAdView
        assertEquals(View.VISIBLE, slot.visibility)
        assertTrue(ad.findViewById<TextView>(R.id.ad_headline).text.isNotEmpty())
        val screen = activity.screen() as WallpapersListFragment
        // With ads on, the list screen's view model also holds an interstitial.
        waitFor { screen.viewModel.interstitialAds.value != null }
    }

    @Test
    fun eachScreenShowsItsInterstitialOnce() {
        setAdsDisabled(false)
        val controller = launchMain()
        // The list screen's interstitial shows on launch; opening favorites shows that screen's
        // own, making 2.
        waitFor { interstitialsShown() == 1 }
        controller.get().findViewById<NavigationView>(R.id.nav_view).menu
            .performIdentifierAction(R.id.nav_favorites, 0)
        waitFor { interstitialsShown() == 2 }

        // Both views are made again with their kept view models: the favorites by turning the
        // screen, the grid by going back to it.
        controller.recreate()
        val activity = controller.get()
        waitFor { (activity.screen() as? WallpaperFavoritesFragment)?.view != null }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { (activity.screen() as? WallpapersListFragment)?.view != null }
        // An extra second of looper time gives any repeat show a chance to happen before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Still 2: neither rebuilt view showed its kept ad again.
        assertEquals(2, interstitialsShown())
    }

    @Test
    fun adsStayOutWhenTheSavedSwitchIsOff() {
        setAdsDisabled(true)
        val activity = launchMain().get()
        val slot = activity.adSlot()
        // Idling lets pending ad work run, so an empty slot means ads were skipped, not still
        // loading.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, slot.childCount)
        assertEquals(View.GONE, slot.visibility)
        assertNull((activity.screen() as WallpapersListFragment).viewModel.interstitialAds.value)
    }
}
