/*
 * Inflates the wallpaper list screen and finds its single RecyclerView once. Parent and attach
 * flag reach LayoutInflater unchanged, and passing true would make root the parent rather than
 * this layout.
 */
package com.britezo.seastar.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britezo.seastar.R

/**
 * View binding for res/layout/fragment_wallpapers_list.xml.
 */
class FragmentWallpapersListBinding private constructor(val root: View) {
    val rvWallpapers: RecyclerView = root.findViewById(R.id.rv_wallpapers)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentWallpapersListBinding(
                inflater.inflate(R.layout.fragment_wallpapers_list, parent, attachToParent)
            )
    }
}
