/*
 * Runs the main screen: it inflates the layout, installs the toolbar as the action bar, and
 * connects the toolbar and the drawer's navigation view to the navigation controller in
 * main_container. onCreate builds the AppBarConfiguration, and onSupportNavigateUp reuses it, so
 * the up button and the drawer icon work from the same top-level destination set. Two drawer items
 * are not destinations. They get their own click listeners, which open an external page and close
 * the drawer.
 */
package com.britezo.seastar.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.britezo.seastar.R
import com.britezo.seastar.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * returns that same instance.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Assigned only in onCreate, and onSupportNavigateUp reads it, so up navigation relies on
     * onCreate having run first.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarMain.toolbar)

        val drawerLayout = binding.drawerLayout
        val navView = binding.navView
        val navController = findNavController(R.id.main_container)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_list, R.id.nav_favorites
            )
        )
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // The toolbar and the drawer now share one configuration, so on nav_list or nav_favorites
        // the toolbar shows the drawer icon instead of an up arrow.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        setOnMenuItemClickListeners(navView, drawerLayout)
    }

    private fun setOnMenuItemClickListeners(navView: NavigationView, drawerLayout: DrawerLayout) {
        // A menu item's own click listener runs before the navigation view's selection listener,
        // and returning true consumes the click, so these two items never reach the nav
        // controller.
        navView.menu.findItem(R.id.nav_rate_us).setOnMenuItemClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.britezo.seastar")
                )
            )
            // Closed after the view intent starts, so the drawer is not left open when the user
            // comes back.
            drawerLayout.close()
            true
        }
        navView.menu.findItem(R.id.nav_privacy_policy).setOnMenuItemClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy")))
            drawerLayout.close()
            true
        }
    }

    /**
     * With the drawer set as openable layout, navigateUp opens the drawer on a top-level
     * destination; only when it returns false does the default activity handling run.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.main_container)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }
}
