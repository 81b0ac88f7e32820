/*
 * Inflates the set-wallpaper dialog and finds its three choice text views for home, lock and both
 * screens. Unlike the activity bindings, inflate takes a parent and an attach flag, passed
 * straight to LayoutInflater.
 */
package com.britezo.seastar.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.britezo.seastar.R

/**
 * View binding for res/layout/dialog_set_wallpaper.xml.
 */
class DialogSetWallpaperBinding private constructor(val root: View) {
    val tvHomeScreen: TextView = root.findViewById(R.id.tv_home_screen)
    val tvLockScreen: TextView = root.findViewById(R.id.tv_lock_screen)
    val tvHomeAndLockScreen: TextView = root.findViewById(R.id.tv_home_and_lock_screen)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogSetWallpaperBinding(
                inflater.inflate(R.layout.dialog_set_wallpaper, parent, attachToParent)
            )
    }
}
