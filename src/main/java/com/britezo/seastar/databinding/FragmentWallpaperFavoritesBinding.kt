/*
 * Inflates the favorites screen and finds the empty-state image and texts and the wallpaper grid
 * once, in the constructor; the caller's container and attach flag go to LayoutInflater unchanged.
 */
package com.britezo.seastar.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.britezo.seastar.R

/**
 * View binding for res/layout/fragment_wallpaper_favorites.xml.
 */
class FragmentWallpaperFavoritesBinding private constructor(val root: View) {
    val ivNoFavorites: ImageView = root.findViewById(R.id.iv_no_favorites)
    val tvWhoops: TextView = root.findViewById(R.id.tv_whoops)
    val tvNoFavorites: TextView = root.findViewById(R.id.tv_no_favorites)
    val rvWallpapers: RecyclerView = root.findViewById(R.id.rv_wallpapers)

    /**
     * If attachToParent is true, LayoutInflater returns the parent, so root would be the container
     * rather than this layout.
     */
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentWallpaperFavoritesBinding(
                inflater.inflate(R.layout.fragment_wallpaper_favorites, parent, attachToParent)
            )
    }
}
