/*
 * Shows wallpapers in a three-column grid fed by WallpapersViewModel, opening DetailsActivity when
 * an item is tapped and letting the adapter request native ads into frames it supplies. Injection
 * in onAttach must come before onViewCreated, which builds the view model from the injected
 * factory, wires the adapter, requests the list and then subscribes to it. The view model outlives
 * the view, so its stored list and interstitial ad reach each recreated view.
 */
package com.britezo.seastar.presentation.main.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.britezo.seastar.databinding.FragmentWallpapersListBinding
import com.britezo.seastar.di.main.SeaStarWallpaper
import com.britezo.seastar.di.main.ViewModelFactory
import com.britezo.seastar.presentation.details.DetailsActivity
import com.britezo.seastar.presentation.main.adapters.WallpapersAdapter
import com.britezo.seastar.presentation.main.viewmodels.WallpapersViewModel
import javax.inject.Inject
import kotlin.system.exitProcess

class WallpapersListFragment : Fragment() {

    // Dagger component taken from the application
    private val component by lazy {
        (requireActivity().application as SeaStarWallpaper).component
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: WallpapersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    /**
     * Injection happens here so viewModelFactory is set before onViewCreated reads it.
     */
    override fun onAttach(context: Context) {
        component.inject(this)
        super.onAttach(context)
    }

    // View binding, only valid between onCreateView and view destruction
    private var _binding: FragmentWallpapersListBinding? = null
    /**
     * Throws instead of returning null, so any use outside the view's lifetime fails loudly.
     */
    private val binding: FragmentWallpapersListBinding
        get() = _binding ?: throw RuntimeException("FragmentWallpapersListBinding is null")


    private lateinit var adapter: WallpapersAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // **** Binding ****
        _binding = FragmentWallpapersListBinding.inflate(inflater, container, false)
        // Registered with viewLifecycleOwner, so the back handler is removed when the view is
        // destroyed and added again for each new view.
        finishActivity()
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[WallpapersViewModel::class.java]
        adapter = WallpapersAdapter(requireContext())


        // *****loading ads ******
        if (viewModel.interstitialAds.value == null) viewModel.loadInterstitial(requireActivity())

        // **** Initializing the WallpapersRecycler View
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // Each row is 3 spans wide and position 9 takes all 3, so items 0–8 fill three rows, item
        // 9 sits alone on the fourth row and item 10 starts the fifth.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 9) {
                    3
                } else {
                    1
                }
            }

        }
        binding.rvWallpapers.layoutManager = layoutManager
        binding.rvWallpapers.adapter = adapter
        adapter.listener = object : WallpapersAdapter.Listener {
            override fun showDetails(url: Int, name: String) {
                val intent = Intent(requireActivity(), DetailsActivity::class.java)
                // The value stored under WALLPAPER_URL is an Int, so it has to be read back with
                // getIntExtra.
                intent.putExtra("WALLPAPER_URL", url)
                intent.putExtra("WALLPAPER_NAME", name)
                startActivity(intent)
            }

            override fun loadNativeAds(frame: FrameLayout) {
                viewModel.loadNative(frame)
            }

        }

        // The list is requested before observing, but the LiveData keeps the result, so observe
        // still receives it whichever comes first.
        viewModel.getWallpapersList()
        observe()
    }

    private fun observe() {
        viewModel.wallpapersList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // LiveData passes its stored ad to every new observer; a recreated view skips that ad,
        // which was shown already.
        val shownAd = viewModel.interstitialAds.value
        // shownAd must be captured before this call: observe immediately delivers the stored
        // value, which the identity check skips, while an ad loaded later is a different instance
        // and is shown.
        viewModel.interstitialAds.observe(viewLifecycleOwner) {
            if (it !== shownAd) it.show(requireActivity())
        }
    }

    private fun finishActivity() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back closes every activity in the task and then ends the process with status 0,
                // instead of popping the fragment.
                override fun handleOnBackPressed() {
                    requireActivity().finishAffinity()
                    exitProcess(0)
                }
            }
        )
    }

}
