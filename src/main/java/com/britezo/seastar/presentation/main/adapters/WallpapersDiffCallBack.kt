/*
 * Lets a list adapter match wallpapers across lists by url, then redraw a matched row only when
 * equals reports a change.
 */
package com.britezo.seastar.presentation.main.adapters

import androidx.recyclerview.widget.DiffUtil
import com.britezo.seastar.domain.entities.Wallpaper

object WallpapersDiffCallBack : DiffUtil.ItemCallback<Wallpaper>() {

    override fun areItemsTheSame(oldItem: Wallpaper, newItem: Wallpaper): Boolean {
        return oldItem.url == newItem.url
    }

    override fun areContentsTheSame(oldItem: Wallpaper, newItem: Wallpaper): Boolean {
        return oldItem == newItem
    }
}
