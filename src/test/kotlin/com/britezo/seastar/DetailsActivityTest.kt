/*
 * Drives DetailsActivity under Robolectric with the sponge_3 drawable: favorite toggling, the
 * url-only favorite key, one interstitial per view model, the saved JPEG with its notification and
 * toast, and each wallpaper dialog choice. Each test starts from freshDatabase and launches
 * through launchSponge3, which waits for the favorite check so assertions do not race the first
 * load. Background work is awaited with waitFor conditions or by idling the main looper.
 */
package com.britezo.seastar

import android.app.NotificationManager
import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.britezo.seastar.data.data_base.models.WallpaperDBModel
import com.britezo.seastar.presentation.details.DetailsActivity
import com.britezo.seastar.presentation.details.dialogs.SetWallpaperDialog
import java.io.ByteArrayOutputStream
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager

@RunWith(RobolectricTestRunner::class)
class DetailsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshDatabase()

    private fun openSponge3(): DetailsActivity = launchSponge3().get()

    private fun launchSponge3(): ActivityController<DetailsActivity> {
        // These literal keys must equal the values of WALLPAPER_URL and WALLPAPER_NAME, or the
        // activity reads 0 and an empty name.
        val intent = Intent(app, DetailsActivity::class.java)
            .putExtra("WALLPAPER_URL", R.drawable.sponge_3)
            .putExtra("WALLPAPER_NAME", "sponge_3")
        // setup() runs create, start and resume, so the favorite check and ad load have begun when
        // it returns.
        val controller = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup()
        waitFor { controller.get().viewModel.isFavorite.value != null }
        return controller
    }

    /**
     * Reads which resource the favorite icon's drawable was made from, through its shadow.
     */
    private fun DetailsActivity.favoriteIcon() =
        shadowOf(findViewById<ImageView>(R.id.iv_add_favorite).drawable).createdFromResId

    @Test
    fun favoriteButtonAddsThenRemoves() {
        val activity = openSponge3()
        assertEquals(R.drawable.sponge_3, shadowOf(activity.findViewById<ImageView>(R.id.iv_wallpaper).drawable).createdFromResId)
        assertEquals(R.drawable.ic_add_favorite, activity.favoriteIcon())
        val button = activity.findViewById<View>(R.id.btn_add_favorite)

        button.performClick()
        waitFor { activity.viewModel.isFavorite.value == true }
        assertEquals(listOf("sponge_3"), storedFavorites().map { it.name })
        assertEquals(R.drawable.ic_delete_favorite, activity.favoriteIcon())

        // The second click sees isFavorite true and deletes.
        button.performClick()
        waitFor { activity.viewModel.isFavorite.value == false }
        assertTrue(storedFavorites().isEmpty())
    }

    @Test
    fun aFavoriteIsKnownByItsUrlAlone() {
        // Stored under sponge_3's id with another name; the activity still reports a favorite, so
        // the check goes by url alone.
        runBlocking { dao().insertWallpaper(WallpaperDBModel(R.drawable.sponge_3, "renamed")) }
        assertEquals(true, openSponge3().viewModel.isFavorite.value)
    }

    @Test
    fun theInterstitialShowsOnceThoughTheScreenTurns() {
        // Ads are switched on first; with them off no interstitial loads.
        setAdsDisabled(false)
        val controller = launchSponge3()
        waitFor { interstitialsShown() == 1 }

        // Recreation keeps the view model and its ad, and the shownAd check in the activity blocks
        // a second show, so the count stays 1.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, interstitialsShown())
    }

    @Test
    fun downloadSavesTheJpegAndTellsTheUser() {
        val activity = openSponge3()
        val resolver = shadowOf(app.contentResolver)
        val bytes = ByteArrayOutputStream()
        // Registers a stream for the URI the first insert into the images collection returns, so
        // the written image lands in bytes.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), bytes)

        activity.findViewById<View>(R.id.btn_download).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val row = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals("sponge_3.jpeg", row.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("image/jpeg", row.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Pictures", row.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // 0xFF then 0xD8 is the JPEG start-of-image marker, so the bytes are a real JPEG, not just
        // named one.
        assertEquals(0xFF.toByte(), bytes.toByteArray()[0])
        assertEquals(0xD8.toByte(), bytes.toByteArray()[1])
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("sponge_3", shadowOf(notification).contentText)
        assertEquals("Image path: Images/sponge_3.jpg", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachDialogChoiceSetsItsScreens() {
        val activity = openSponge3()
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        // Resets the wallpaper shadow, opens the dialog and clicks one choice, so each check sees
        // only that choice's screens.
        fun choose(option: Int) {
            ShadowWallpaperManager.reset()
            activity.findViewById<View>(R.id.btn_set_wallpaper).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager
                .findFragmentByTag(SetWallpaperDialog.TEG_SET_WALLPAPER_DIALOG) as SetWallpaperDialog
            dialog.requireView().findViewById<View>(option).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // After each choice only the named flags hold a bitmap; the reset in choose keeps an
        // earlier choice from leaking into the next check.
        choose(R.id.tv_home_screen)
        waitFor { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))

        choose(R.id.tv_lock_screen)
        waitFor { wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))

        choose(R.id.tv_home_and_lock_screen)
        waitFor {
            wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null &&
                wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null
        }
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
    }
}
