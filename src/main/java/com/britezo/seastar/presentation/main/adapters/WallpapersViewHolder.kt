/*
 * Caches the child views of an item for WallpapersAdapter; both item layouts use this class, so
 * each needs all three ids or building the holder fails.
 */
package com.britezo.seastar.presentation.main.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.britezo.seastar.R

class WallpapersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cardWallpaper: CardView = view.findViewById(R.id.card_wallpaper)
    val ivWallpaper: ImageView = view.findViewById(R.id.iv_wallpaper)
    val frameAds: FrameLayout = view.findViewById(R.id.frame_ads)
}
