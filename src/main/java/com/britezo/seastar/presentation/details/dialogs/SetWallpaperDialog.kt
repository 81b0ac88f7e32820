/*
 * Bottom sheet offering three wallpaper targets: each tap calls the matching Listener method, then
 * dismisses the sheet. The host assigns listener before showing it; if listener is null, a tap
 * only dismisses.
 */
package com.britezo.seastar.presentation.details.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.britezo.seastar.databinding.DialogSetWallpaperBinding

class SetWallpaperDialog : BottomSheetDialogFragment() {

    private var _binding: DialogSetWallpaperBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so view access belongs in onViewCreated
     * or later.
     */
    private val binding: DialogSetWallpaperBinding
        get() = _binding ?: throw RuntimeException("DialogSetWallpaperBinding is null")

    interface Listener {
        fun setHomeScreen()
        fun setLockScreen()
        fun setHomeAndLockScreen()
    }

    /**
     * Plain property, not saved with fragment state, so a recreated dialog has no listener until
     * it is reassigned.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSetWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs before dismiss, so the host handles the choice while the sheet is
        // still attached.
        binding.tvHomeScreen.setOnClickListener {
            listener?.setHomeScreen()
            dismiss()
        }
        binding.tvLockScreen.setOnClickListener {
            listener?.setLockScreen()
            dismiss()
        }
        binding.tvHomeAndLockScreen.setOnClickListener {
            listener?.setHomeAndLockScreen()
            dismiss()
        }
    }

    companion object {

        const val TEG_SET_WALLPAPER_DIALOG = "TEG_SET_WALLPAPER_DIALOG"
    }
}
