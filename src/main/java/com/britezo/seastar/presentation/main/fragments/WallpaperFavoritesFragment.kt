/*
 * Shows the favorite wallpapers in a three-column grid, or a no-favorites message when the list is
 * empty. Dependencies are injected in onAttach. onViewCreated obtains the view model and requests
 * the list, and observe ties its LiveData to the view lifecycle: a newly arrived interstitial ad
 * is shown, and each non-empty list goes to WallpapersAdapter. onStart asks for the list again
 * once the view model exists, so coming back from the details screen refreshes it. Tapping a
 * wallpaper starts DetailsActivity with its drawable id and name.
 */
package com.britezo.seastar.presentation.main.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.britezo.seastar.databinding.FragmentWallpaperFavoritesBinding
import com.britezo.seastar.di.ApplicationComponent
import com.britezo.seastar.di.main.SeaStarWallpaper
import com.britezo.seastar.di.main.ViewModelFactory
import com.britezo.seastar.presentation.details.DetailsActivity
import com.britezo.seastar.presentation.main.adapters.WallpapersAdapter
import com.britezo.seastar.presentation.main.viewmodels.WallpapersViewModel
import javax.inject.Inject

class WallpaperFavoritesFragment : Fragment() {

    /**
     * Set in onCreateView; reading binding while this is null throws instead of returning null.
     */
    private var _binding: FragmentWallpaperFavoritesBinding? = null
    private val binding: FragmentWallpaperFavoritesBinding
        get() = _binding ?: throw RuntimeException("FragmentWallpaperFavoritesBinding is null")
    /**
     * Lazy because the application is only reachable through an attached activity; its first use
     * is in onAttach.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as SeaStarWallpaper).component
    }
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: WallpapersViewModel
    private lateinit var adapter: WallpapersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any later
        // lifecycle step reads it.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        // viewModel is assigned only in onViewCreated, and this check keeps onStart from reading
        // it before then.
        if (::viewModel.isInitialized) {
            viewModel.getFavoriteList()
        }
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWallpaperFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData values outlive a view
        // recreation but not the fragment itself.
        viewModel = ViewModelProvider(this, viewModelFactory)[WallpapersViewModel::class.java]
        viewModel.getFavoriteList()
        adapter = WallpapersAdapter(requireContext())
        // A stored interstitial means one was already loaded during this view model's lifetime, so
        // no second load starts.
        if (viewModel.interstitialAds.value == null) {
            viewModel.loadInterstitial(requireActivity())
        }
        observe()
    }

    private fun observe() {
        // A recreated view skips the stored ad, which was shown already.
        val shownAd = viewModel.interstitialAds.value
        // LiveData redelivers its current value to a new observer. The identity check against the
        // value captured before observing skips that replay: with ad A stored, A is skipped, and a
        // later ad B is shown.
        viewModel.interstitialAds.observe(viewLifecycleOwner) {
            if (it !== shownAd) it.show(requireActivity())
        }
        viewModel.wallpapersList.observe(viewLifecycleOwner) {
            // An empty list never reaches the adapter, so the grid keeps its old items behind the
            // message.
            if (it.isEmpty()) {
                binding.apply {
                    ivNoFavorites.visibility = View.VISIBLE
                    tvWhoops.visibility = View.VISIBLE
                    tvNoFavorites.visibility = View.VISIBLE
                    // INVISIBLE hides the grid but, unlike GONE, keeps its layout space.
                    rvWallpapers.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    ivNoFavorites.visibility = View.INVISIBLE
                    tvWhoops.visibility = View.INVISIBLE
                    tvNoFavorites.visibility = View.INVISIBLE
                    rvWallpapers.visibility = View.VISIBLE
                }
                // The listener is set again on every non-empty emission; the layout manager and
                // adapter only when this view's recycler does not have the adapter yet.
                val layoutManager = GridLayoutManager(requireContext(), 3)
                // The item at position 9 takes the full row width
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Positions 0–8 fill three rows of three, position 9 alone spans all three
                    // columns of the fourth row, and items from 10 on continue three per row.
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 9) 3 else 1
                    }
                }
                if (binding.rvWallpapers.adapter !== adapter) {
                    binding.rvWallpapers.layoutManager = layoutManager
                    binding.rvWallpapers.adapter = adapter
                }
                adapter.listener = object : WallpapersAdapter.Listener {
                    override fun loadNativeAds(frame: FrameLayout) {
                        viewModel.loadNative(frame)
                    }

                    // The extras carry the drawable id as an Int and the name as a String under
                    // fixed keys.
                    override fun showDetails(@DrawableRes url: Int, name: String) {
                        val intent = Intent(
                            requireActivity(),
                            DetailsActivity::class.java
                        )
                        intent.apply {
                            putExtra("WALLPAPER_URL", url)
                            putExtra("WALLPAPER_NAME", name)
                        }
                        startActivity(intent)
                    }
                }
                // ListAdapter ignores a resubmitted identical list instance, so changes show only
                // when a new list is emitted.
                adapter.submitList(it)
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = WallpaperFavoritesFragment().apply {
            arguments = Bundle()
        }
    }
}
