/*
 * Inflates the start screen with no parent and keeps only its root, since no child views are
 * looked up.
 */
package com.britezo.seastar.databinding

import android.view.LayoutInflater
import android.view.View
import com.britezo.seastar.R

/**
 * View binding for res/layout/activity_start.xml.
 */
class ActivityStartBinding private constructor(val root: View) {

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityStartBinding(inflater.inflate(R.layout.activity_start, null, false))
    }
}
