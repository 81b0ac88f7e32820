/*
 * Feeds a RecyclerView with Wallpaper items, each either a drawable wallpaper card or a native ad
 * slot, depending on isAds. getItemViewType maps that flag to one of two private codes, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then either hands the ad frame
 * to the listener or sets the drawable and a click that reports it. Diffing is left to
 * WallpapersDiffCallBack through ListAdapter, so data arrives through submitList.
 */
package com.britezo.seastar.presentation.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.britezo.seastar.R
import com.britezo.seastar.domain.entities.Wallpaper

class WallpapersAdapter(
    private val context: Context,
) : ListAdapter<Wallpaper, WallpapersViewHolder>(WallpapersDiffCallBack) {

    /**
     * Read at bind and click time; while it is null, ad frames stay empty and taps do nothing.
     */
    var listener: Listener? = null

    /**
     * In showDetails, url is a drawable resource id, as its annotation states, not a web address.
     */
    interface Listener {
        fun loadNativeAds(frame: FrameLayout)
        fun showDetails(@DrawableRes url: Int, name: String)
    }

    /**
     * Any code other than the two companion constants throws, and getItemViewType returns only
     * those two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpapersViewHolder {
        val layout = when (viewType) {
            VIEW_TYPE_WALLPAPERS -> R.layout.card_wallpaper
            VIEW_TYPE_ADS -> R.layout.card_ads_native
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            layout, parent, false
        )
        return WallpapersViewHolder(view)
    }

    override fun onBindViewHolder(holder: WallpapersViewHolder, position: Int) {
        val wallpaper = getItem(position)
        if (wallpaper.isAds) {
            listener?.loadNativeAds(holder.frameAds)
        } else {
            holder.ivWallpaper.setImageDrawable(
                ContextCompat.getDrawable(
                    context, wallpaper.url
                )
            )
            // The listener captures this item, so rebinding a recycled holder replaces it with the
            // current item's id and name.
            holder.cardWallpaper.setOnClickListener {
                listener?.showDetails(wallpaper.url, wallpaper.name)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (!item.isAds) {
            VIEW_TYPE_WALLPAPERS
        } else {
            VIEW_TYPE_ADS
        }
    }

    /**
     * The values themselves carry no meaning but must stay distinct.
     */
    companion object {
        private const val VIEW_TYPE_WALLPAPERS = 100
        private const val VIEW_TYPE_ADS = 101
    }

}
