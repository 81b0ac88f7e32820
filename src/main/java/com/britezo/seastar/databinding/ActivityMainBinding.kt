/*
 * Inflates the main screen and exposes its drawer, navigation view and toolbar; every lookup runs
 * once in the constructor, against the inflated root.
 */
package com.britezo.seastar.databinding

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.britezo.seastar.R
import com.google.android.material.navigation.NavigationView

/**
 * View binding for res/layout/activity_main.xml and its included app_bar_main.
 */
class ActivityMainBinding private constructor(val root: DrawerLayout) {
    val drawerLayout: DrawerLayout = root
    val navView: NavigationView = root.findViewById(R.id.nav_view)
    val appBarMain = AppBarMainBinding(root.findViewById(R.id.toolbar))

    companion object {
        // The cast throws ClassCastException unless the layout's root element is a DrawerLayout;
        // the toolbar must also sit inside that root.
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout)
    }
}

class AppBarMainBinding(val toolbar: Toolbar)
