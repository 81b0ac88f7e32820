/*
 * Inflates the details layout with no parent and looks up its wallpaper image, favorite icon and
 * four buttons once, in the constructor, so callers reach them as plain fields.
 */
package com.britezo.seastar.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.britezo.seastar.R

/**
 * View binding for res/layout/activity_details.xml.
 */
class ActivityDetailsBinding private constructor(val root: View) {
    val ivWallpaper: ImageView = root.findViewById(R.id.iv_wallpaper)
    val btnBack: View = root.findViewById(R.id.btn_back)
    val btnAddFavorite: View = root.findViewById(R.id.btn_add_favorite)
    val ivAddFavorite: ImageView = root.findViewById(R.id.iv_add_favorite)
    val btnDownload: View = root.findViewById(R.id.btn_download)
    val btnSetWallpaper: View = root.findViewById(R.id.btn_set_wallpaper)

    companion object {
        // With a null parent, the layout_ attributes on the XML root are dropped until
        // setContentView attaches root.
        fun inflate(inflater: LayoutInflater) =
            ActivityDetailsBinding(inflater.inflate(R.layout.activity_details, null, false))
    }
}
