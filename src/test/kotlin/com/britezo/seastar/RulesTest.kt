/*
 * Checks repository and adapter rules without screens: where the favorites list puts its ad
 * placeholder, that favorites are keyed by url, that ads count as off until the switch is saved,
 * and that the adapter builds distinct rows for wallpapers and ads. Repository calls run in
 * runBlocking on Dispatchers.IO over a fresh database.
 */
package com.britezo.seastar

import android.view.View
import android.widget.FrameLayout
import com.britezo.seastar.data.impls.FavoritesRepositoryImpl
import com.britezo.seastar.data.impls.StartRepositoryImpl
import com.britezo.seastar.data.mappers.WallpapersMapper
import com.britezo.seastar.domain.entities.Wallpaper
import com.britezo.seastar.presentation.main.adapters.WallpapersAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshDatabase()

    private fun favorites() = FavoritesRepositoryImpl(dao(), WallpapersMapper())

    /**
     * Gives wallpaper n the url 1000 + n and the name sponge_n, so 9 gives 1009 and sponge_9.
     */
    private fun wallpaper(n: Int) = Wallpaper(1000 + n, "sponge_$n")

    @Test
    fun adPlaceholderFollowsTheNinthFavorite() = runBlocking(Dispatchers.IO) {
        val repository = favorites()
        (1..8).forEach { repository.addFavorite(wallpaper(it)) }
        assertTrue(repository.getFavoritesList().none { it.isAds })

        repository.addFavorite(wallpaper(9))
        val nine = repository.getFavoritesList()
        // Nine favorites give 10 items, with the placeholder appended after the ninth.
        assertEquals(10, nine.size)
        assertTrue(nine.last().isAds)

        (10..12).forEach { repository.addFavorite(wallpaper(it)) }
        val twelve = repository.getFavoritesList()
        assertEquals(13, twelve.size)
        // With twelve favorites the only placeholder stays at index 9; later favorites follow it
        // instead of adding another.
        assertEquals(listOf(9), twelve.indices.filter { twelve[it].isAds })
    }

    @Test
    fun favoritesAreKeyedByUrl() = runBlocking(Dispatchers.IO) {
        val repository = favorites()
        repository.addFavorite(Wallpaper(1001, "sponge_1", isAds = true))
        repository.addFavorite(Wallpaper(1001, "sponge_1"))
        repository.addFavorite(Wallpaper(1002, "sponge_2"))
        // isAds is not stored, and the second add of 1001 replaced the first.
        assertEquals(
            listOf(Wallpaper(1001, "sponge_1"), Wallpaper(1002, "sponge_2")),
            repository.getFavoritesList()
        )

        // Deletion matches on url 1001 alone; the different name does not matter.
        repository.deleteFavorite(Wallpaper(1001, "another name"))
        assertEquals(listOf(Wallpaper(1002, "sponge_2")), repository.getFavoritesList())
    }

    @Test
    fun adsCountAsOffUntilTheSwitchIsSaved() {
        val repository = StartRepositoryImpl(app)
        // With nothing saved, getStatusAds returns true, which here means ads are off.
        assertTrue(repository.getStatusAds())
        setAdsDisabled(false)
        assertFalse(repository.getStatusAds())
    }

    @Test
    fun adapterMakesARowForEachKindAndNoOther() {
        val adapter = WallpapersAdapter(app)
        // The second item is an ad, so its view type must differ from the wallpaper's.
        adapter.submitList(listOf(wallpaper(1), Wallpaper(0, "", true)))
        val parent = FrameLayout(app)
        val wallpaperType = adapter.getItemViewType(0)
        val adType = adapter.getItemViewType(1)
        assertNotEquals(wallpaperType, adType)

        assertEquals(View.VISIBLE, adapter.onCreateViewHolder(parent, wallpaperType).ivWallpaper.visibility)
        assertEquals(View.GONE, adapter.onCreateViewHolder(parent, adType).ivWallpaper.visibility)
        // View type 0 is neither kind, and the adapter throws for it.
        assertThrows(RuntimeException::class.java) { adapter.onCreateViewHolder(parent, 0) }
    }
}
