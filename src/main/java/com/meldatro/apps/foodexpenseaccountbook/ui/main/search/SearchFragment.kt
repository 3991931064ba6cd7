/*
 * Runs a keyword search over expense notes. Each text change in the search view stores the query
 * and calls performSearch. performSearch reads matching notes from the note DAO on the IO
 * dispatcher, using the sort order loaded from preferences, and rebuilds the adapter's items
 * through the view model. Results returned from the viewer and input screens rerun the same
 * search. Back sends RESULT_CANCELED under "REQUEST_NOTE_SEARCH" and navigates up. After every
 * search a delayed check sets the collapsing toolbar's scroll flags according to whether the list
 * can scroll.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.search

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.appbar.AppBarLayout
import common.utils.AppPrefs
import constants.ExpenseItemKeys
import app.databinding.AbstractSearchBinding
import decoration.SpacingItemDecoration
import model.ExpenseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.ui.MainViewModel
import app.ui.MainItemAdapter
import model.SummaryItem

class SearchFragment :
    BaseFragment<AbstractSearchBinding, MainViewModel>(
        R.layout.fragment_search,
        MainViewModel::class
    ) {
    private val mainViewModel get() = viewModel
    private val searchBinding get() = binding

    /**
     * Back presses are swallowed without navigating while this is non-zero; nothing here assigns
     * it.
     */
    private var mode = 0
    /**
     * Read from the "NOTE_SORT" preference at initialization and passed unchanged to every keyword
     * query.
     */
    private var sortOrder = 0
    /**
     * Holds the latest text from the search view; an empty string makes performSearch clear the
     * list instead of querying.
     */
    private var searchQuery = ""
    /**
     * Nullable because the DAO result is cast to a nullable list and can be null when the database
     * or DAO is unavailable.
     */
    private var searchResults: MutableList<ExpenseItem>? = mutableListOf()

    /**
     * Built on first access, with Glide tied to this fragment's lifecycle.
     */
    private val searchAdapter by lazy {
        MainItemAdapter(mainViewModel, Glide.with(this))
    }

    /**
     * Passing true enables the callback immediately, so it takes back presses before the
     * activity's default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Logger.log("onBackPressedCallback")
            if (mode != 0) {
                return
            }
            // Back always reports cancellation; the caller never gets RESULT_OK from this screen.
            val result = bundleOf(ExpenseItemKeys.RESULT to Activity.RESULT_CANCELED)
            setFragmentResult("REQUEST_NOTE_SEARCH", result)
            findNavController().navigateUp()
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Registering with the fragment as lifecycle owner ties the callback to this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The sort order is loaded before setupUi, so every search started from the UI uses it.
        loadSortOrder()
        setupPlaceholder()
        setupMenu()
        setupUi()
    }

    override fun onResume() {
        super.onResume()
        // Re-focusing the keyboard is posted 200 ms after each resume, including returns from the
        // viewer or editor, rather than run inline.
        Handler(Looper.getMainLooper()).postDelayed({
            showKeyboard()
        }, 200L)
    }

    override fun onStop() {
        AppPrefs.release(context)
        super.onStop()
    }

    private fun loadSortOrder() {
        sortOrder = AppPrefs.getInt(context, "NOTE_SORT", 0)
    }

    private fun setupPlaceholder() {

    }

    private fun setupMenu() {

    }

    private fun setupUi() {
        initToolbar(searchBinding?.toolbar)
        searchBinding?.toolbar?.elevation = 0f

        // The banner is only built when the "remove_ads" preference is false, with false assumed
        // when it is unset.
        if (!AppPrefs.getBoolean(context, "remove_ads", false)) {
            loadBannerAd()
        }

        // Both RESULT_OK and RESULT_CANCELED from the viewer rerun the current query, so edits or
        // deletions made there show up in the list; any other code is only logged.
        setFragmentResultListener("REQUEST_NOTE_VIEWER") { _, bundle ->
            if (bundle.containsKey(ExpenseItemKeys.RESULT)) {
                when (bundle.getInt(ExpenseItemKeys.RESULT)) {
                    Activity.RESULT_OK -> {
                        // A 0 ms delay still defers the search to a later main-looper message
                        // instead of running it inside the result callback.
                        Handler(Looper.getMainLooper()).postDelayed({
                            performSearch()
                        }, 0L)
                    }

                    Activity.RESULT_CANCELED -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            performSearch()
                        }, 0L)
                    }
                }
                Logger.log("Activity.RESULT : ${bundle.getInt(ExpenseItemKeys.RESULT)}")
            }
        }

        // From the input screen, only RESULT_OK refreshes the list; a cancelled edit leaves the
        // results unchanged.
        setFragmentResultListener("REQUEST_NOTE_INPUT") { _, bundle ->
            if (bundle.containsKey(ExpenseItemKeys.RESULT)) {
                if (bundle.getInt(ExpenseItemKeys.RESULT) == Activity.RESULT_OK) {
                    // Posted twice so the search runs after the pending main-thread work
                    Handler(Looper.getMainLooper()).postDelayed({
                        Handler(Looper.getMainLooper()).postDelayed({
                            performSearch()
                        }, 0L)
                    }, 0L)
                }
            }
        }

        setupSearchView()
        setupRecyclerView()
        // Runs after the RecyclerView is configured, so the first check sees the adapter and
        // layout manager.
        scheduleScrollCheck()
    }

    private fun loadBannerAd() {
        // Exits without building an ad when the fragment is not attached to a context.
        val context = this.context ?: return

        (searchBinding?.rootLayout as ViewGroup?)?.removeAllViews()

        val adView = AdView(context)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                Logger.log("onAdClicked")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Logger.log("onAdClosed")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Logger.log("onAdFailedToLoad")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Logger.log("onAdImpression")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Logger.log("onAdLoaded")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Logger.log("onAdOpened")
            }
        }

        adView.setAdSize(AppPrefs.getAdSize(requireActivity()))
        adView.adUnitId = AppPrefs.getAdUnitId(context, "admob_banner_ad_unitId")

        // The banner spans the full width, takes its own height and is centered in the
        // RelativeLayout.
        val adParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        searchBinding?.rootLayout?.addView(adView, adParams)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun setupSearchView() {
        searchBinding?.searchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 텍스트 입력 전
            }

            // No debounce: every keystroke, including deleting the last character, launches a new
            // search.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchQuery = s.toString()
                performSearch() // 검색 수행
            }

            override fun afterTextChanged(s: Editable) {
                // 텍스트 입력 후
            }
        })

        searchBinding?.searchView?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
    }

    private fun onEditorAction(
        v: TextView?, actionId: Int, event: KeyEvent?
    ): Boolean {
        // IME_NULL covers the Enter key, and IME_ACTION_SEARCH covers the keyboard's search
        // button; returning true consumes these, while any other action returns false and falls
        // through to default handling.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {

            val searchText = searchBinding?.searchView?.binding?.searchText?.text.toString()
            if (TextUtils.isEmpty(searchText)) {

            }

            return true
        } else {
           return false
        }
    }

    // RecyclerView設定
    private fun setupRecyclerView() {
        // Does nothing if the view binding is already gone.
        val recyclerView = searchBinding?.recyclerView ?: return
        recyclerView.adapter = searchAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        recyclerView.setupDefaults()

        // スクロールリスナー設定
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) on an empty
                // list, and neither branch below matches it, so the arrow keeps its last state.
                val topItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Example: at the top the first visible position is 0 and the arrow is hidden;
                // after scrolling past one row it is 1 and the arrow shows.
                if (topItemPosition == 0) {
                    searchBinding?.scrollArrow?.setVisibleArrow(View.GONE)
                } else if (topItemPosition > 0) {
                    searchBinding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
                }
            }
        })

        val spaceDecoration =
            SpacingItemDecoration(
                1,
                AppPrefs.dpToPx(recyclerView.context, 10f)
            )

        spaceDecoration.setPadding(
            recyclerView,
            AppPrefs.dpToPx(recyclerView.context, 10f),
            AppPrefs.dpToPx(recyclerView.context, 60f),
            AppPrefs.dpToPx(recyclerView.context, 10f),
            AppPrefs.dpToPx(recyclerView.context, 10f)
        )

        recyclerView.addItemDecoration(spaceDecoration)

        // 빈 데이터 설정
        val emptyData =
            SummaryItem(
                getString(R.string.empty_note_search_result),
                R.drawable.icon_empty_circle
            ).apply {
                setTextColor(R.color.app_item_layout)
            }
        // This summary item is the list's empty state; performSearch shows it only while a
        // non-empty query is active.
        recyclerView.setRecyclerEmptyData(emptyData)
    }

    // RecyclerView可否チェックをスケジュール
    private fun scheduleScrollCheck() {
        // The 100 ms delay gives the RecyclerView time to lay out new items before
        // canScrollVertically is measured.
        Handler(Looper.getMainLooper()).postDelayed({
            checkScrollable()
        }, 100)
    }

    // スクロール可否チェック
    private fun checkScrollable() {
        // A check that fires after the view is gone has nothing to measure.
        if (searchBinding == null) return
        val isScrollable = checkRecyclerViewScrollable(searchBinding?.recyclerView)
        if (!isScrollable) {
            disableScroll()
        } else {
            enableScroll()
        }
    }

    // RecyclerViewのスクロール可否チェック
    private fun checkRecyclerViewScrollable(recyclerView: KRecyclerView?): Boolean {
        // Direction 1 asks whether the list can scroll down and -1 whether it can scroll up;
        // either one means the content is taller than the viewport. Example: three short rows that
        // fit give false for both, so the toolbar is pinned.
        return (recyclerView?.canScrollVertically(1) == true) ||
                (recyclerView?.canScrollVertically(-1) == true)
    }

    // スクロール無効化
    private fun disableScroll() {
        Logger.log("disableScroll")
        (searchBinding?.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams).apply {
            // SCROLL_FLAG_NO_SCROLL keeps the toolbar fixed, so a list that fits cannot push it
            // off screen.
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }.also {
            // The params are set back on the view so the changed flags are applied in the next
            // layout.
            searchBinding?.collapsingToolbar?.layoutParams = it
        }
    }

    // スクロール有効化
    private fun enableScroll() {
        Logger.log("enableScroll")
        (searchBinding?.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams).apply {
            // With these flags the toolbar scrolls away with the list, comes back on any upward
            // scroll, enters collapsed first and snaps to fully shown or hidden.
            scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }.also {
            searchBinding?.collapsingToolbar?.layoutParams = it
        }
    }

    private fun showKeyboard() {
        val searchText = searchBinding?.searchView?.binding?.searchText
        AppPrefs.showKeyboard(activity, searchText)
    }

    // Queries the notes matching the keyword on IO, then fills and refreshes the list on the main thread
    private fun performSearch() {
        // Each call starts on the main thread in this fragment's scope, so a search still running
        // when the fragment is destroyed stops there; rapid typing can leave several searches in
        // flight, and whichever finishes last wins.
        lifecycleScope.launch {
            // Checked when the coroutine runs, so it uses whatever searchQuery holds at that
            // point.
            if (searchQuery.isNotEmpty()) {
                val databaseManager = DatabaseManager.getInstance(context)
                // The query runs on the IO dispatcher; the result is null if either the manager or
                // its DAO is null.
                val dbList = withContext(Dispatchers.IO) { databaseManager?.noteDao()?.getNotesByKeyword(searchQuery, sortOrder) }

                // The adapter's own item list is passed to the view model together with the
                // results, so the rebuild works on the list the adapter draws from.
                searchResults = dbList as MutableList<ExpenseItem>?
                mainViewModel.buildExpenseItems(searchAdapter.items, searchResults, false, 0)

                // The empty-result placeholder is allowed only for a real query; a cleared field
                // shows a blank list.
                searchAdapter.setPlaceholderVisible(true)
            } else {
                // Clearing both lists keeps searchResults and the adapter's items matching when
                // the query is empty.
                searchResults?.clear()
                searchAdapter.items.clear()
                searchAdapter.setPlaceholderVisible(false)
            }
            // The adapter is notified right after the list mutation, on the same main thread.
            searchAdapter.notifyDataSetChanged()
            // Adding or removing rows can change whether the list scrolls, so the toolbar flags
            // are checked again.
            scheduleScrollCheck()
        }
    }

    // 添加/編集画面に移動
    fun navigateToNoteEditor(editNote: ExpenseItem? = null, prefillNote: ExpenseItem? = null) {
        // Each note is added only when non-null, so calling with no arguments opens the editor
        // with an empty bundle.
        val bundle = Bundle()
        if (editNote != null) {
            bundle.putParcelable(ExpenseItemKeys.NOTE_INFO, editNote)
        }
        if (prefillNote != null) {
            bundle.putParcelable(ExpenseItemKeys.NEW_NOTE_INFO, prefillNote)
        }
        findNavController().navigate(R.id.action_search_to_input, bundle)
    }

    // 閲覧画面に移動
    fun navigateToNoteViewer(item: ExpenseItem?) {
        val bundle = Bundle()
        // A null item is still stored under NOTE_INFO as a null parcelable.
        bundle.putParcelable(ExpenseItemKeys.NOTE_INFO, item)
        findNavController().navigate(R.id.action_search_to_viewer, bundle)
    }
}
