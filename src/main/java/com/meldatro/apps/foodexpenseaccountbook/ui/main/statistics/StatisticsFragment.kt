/*
 * Shows a statistics list for one group or for all groups, with a group dropdown, pull-to-refresh,
 * a scroll arrow and a banner ad unless the "remove_ads" preference is true. initialize registers
 * the back callback and then builds the views: toolbar, ad, list, and last loadGroupData.
 * loadGroupData reads every group and the one with groupId on an IO coroutine, falls back to the
 * first group, then on the main thread builds the dropdown and calls loadStatistics. The fields
 * groups, selectedGroup and groupId are written by that load and by dropdown clicks and read by
 * loadStatistics, which refills the shared adapter on the main thread.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.statistics

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import common.utils.AppPrefs
import app.databinding.AbstractStatisticsBinding
import decoration.SpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SummaryItem
import app.ui.MainItemAdapter
import app.ui.MainViewModel
import util.ValueChecks
import logging.Logger

class StatisticsFragment : BaseFragment<AbstractStatisticsBinding, MainViewModel>(
    R.layout.fragment_statistics,
    MainViewModel::class
) {

    /**
     * Group looked up on first load; a dropdown click sets it to the chosen group's id, and
     * choosing the all entry resets it to 1.
     */
    private var groupId: Long = 1L
    /**
     * Null stands for the all entry and is passed as-is to buildStatisticsItems.
     */
    private var selectedGroup: GroupInfo? = null
    /**
     * Read only by the back callback, which navigates up while this is 0.
     */
    private var spinnerPosition: Int = 0
    /**
     * Replaced by the database result in loadGroupData; dropdown position p maps to groups[p - 1]
     * because the all entry holds position 0.
     */
    private var groups: MutableList<GroupInfo>? = ArrayList()

    /**
     * Built on first access, in setupRecyclerView, and reused by every later loadStatistics call.
     */
    private val statisticsAdapter by lazy {
        MainItemAdapter(
            getViewModel(),
            Glide.with(this)
        )

    }

    /**
     * The callback is tied to this fragment's lifecycle, so it stops handling back presses once
     * the fragment is destroyed.
     */
    override fun initialize(savedInstanceState: Bundle?) {

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )

        initArguments()
        initViewModel()
        initObservers()

        setupViews()
    }

    private fun initViewModel() {}

    private fun initArguments() {}

    private fun initObservers() {}

    private fun setupRecyclerView() {
        getBinding()?.recyclerView?.apply {

            adapter = statisticsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Drops earlier listeners so a repeated setup does not stack a second arrow toggle.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    super.onScrolled(recyclerView, dx, dy)

                    // The arrow hides while the first row is the top visible one and shows once it
                    // has scrolled off; first visible position 3, for example, shows it.
                    val visibleItemPosition =
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    // NO_POSITION, as with an empty list, leaves the arrow as it is.
                    if (visibleItemPosition != RecyclerView.NO_POSITION) {

                        if (visibleItemPosition == 0) {

                            getBinding()?.scrollArrow?.setVisibleArrow(View.GONE)

                        } else if (visibleItemPosition > 0) {

                            getBinding()?.scrollArrow?.setVisibleArrow(View.VISIBLE)
                        }
                    }
                }
            })

            // Spacing and padding are given in dp and turned into pixels for the current screen
            // density.
            val itemSpacing =
                AppPrefs.dpToPx(context, 16F)

            val space = SpacingItemDecoration(
                1,
                itemSpacing
            )

            space.setPadding(
                this,
                AppPrefs.dpToPx(context, 16F),
                AppPrefs.dpToPx(context, 60F),
                AppPrefs.dpToPx(context, 16F),
                AppPrefs.dpToPx(context, 16F),
            )
            addItemDecoration(space)

            // Sets the text row used when the list has no items.
            setRecyclerEmptyData(
                SummaryItem(
                    getString(R.string.text_no_data_found)
                ).apply {
                    setTextColor(2131099780)
                },
            )

        }


        getBinding()?.swipeRefresh?.setColorSchemeResources(R.color.common_main_color)
        // The spinner is stopped at once and the reload runs in the background, so the indicator
        // does not wait for the query.
        getBinding()?.swipeRefresh?.setOnRefreshListener {
            getBinding()?.swipeRefresh?.isRefreshing = false
            loadStatistics()
        }

    }

    private fun setupViews() {

        initToolbar(
            getBinding()?.toolbar,
            getBinding()?.titleView,
        )

        // No toolbar shadow.
        getBinding()?.toolbar?.elevation = 0F

        /**
         *  광고 제거 구매 여부
         */
        if (!AppPrefs.getBoolean(
                context,
                "remove_ads",
                false
            )
        ) {

            //  광고 노출
            addBannerAd()
        }

        // The list and its adapter exist before loadGroupData, whose result fills that adapter.
        setupRecyclerView()

        loadGroupData()
    }

    private fun addBannerAd() {

        // No banner is added when context gives null.
        val ctx = context ?: return

        // Clears rootLayout first, so it holds only the new banner.
        getBinding()?.rootLayout?.removeAllViews()


        AdView(ctx).apply {

            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Logger.log("onAdClicked")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger.log("onAdClosed")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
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

            // Size and unit id are both set before loadAd, which the ad view needs before it can
            // load.
            setAdSize(AppPrefs.getAdSize(requireActivity()))
            adUnitId = AppPrefs.getAdUnitId(
                ctx,
                "admob_banner_ad_unitId"
            )

            // Full width and wrapped height, centered in rootLayout.
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            params.addRule(RelativeLayout.CENTER_IN_PARENT)

            getBinding()?.rootLayout?.addView(
                this,
                params
            )

            val adRequest = AdRequest.Builder()
                .build()

            loadAd(adRequest)
        }
    }

    private fun loadGroupData() {

        // Bound to the view lifecycle, so the queries are cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope
            .launch(Dispatchers.IO) {

                groups = DatabaseManager.getInstance(context)
                    ?.groupDao()
                    ?.getAllGroups() as MutableList<GroupInfo>?

                selectedGroup = DatabaseManager.getInstance(context)
                    ?.groupDao()
                    ?.getGroupById(groupId)

                // If no group has groupId, the first group in the list is used instead.
                if (ValueChecks.isEmpty(selectedGroup)) {

                    //  선택된 그룹이 없으면 첫 번째 그룹으로 설정
                    selectedGroup = groups?.get(0)
                }

                // Views are touched only on the main thread; the dropdown is built before
                // statistics load for the chosen group.
                withContext(Dispatchers.Main) {

                    buildGroupDropdown()
                    loadStatistics()
                }
            }
    }

    fun loadStatistics() {

        // The logs record which group the statistics are built for.
        Logger.log("mGroupId : $groupId")
        Logger.log("mSelectGroupInfo : $selectedGroup")

        viewLifecycleOwner.lifecycleScope
            .launch(Dispatchers.IO) {

                // The view model builds the rows into a new list on the IO thread; the adapter's
                // own list takes them on the main thread, right before it is notified.
                val items = getViewModel()
                .buildStatisticsItems(
                    requireContext(),
                    ArrayList(),
                    selectedGroup
                )

                withContext(Dispatchers.Main) {
                    // Clearing and refilling the same list object keeps the adapter's reference
                    // valid.
                    statisticsAdapter.getItems().apply { clear(); addAll(items) }

                    // The placeholder is enabled before the full refresh, so the redraw already
                    // sees it.
                    statisticsAdapter.setPlaceholderVisible(true)

                    statisticsAdapter.notifyDataSetChanged()
                }
            }
    }

    /**
     *  그룹 드롭다운 빌드
     */
    private fun buildGroupDropdown() {

        // Display names in database order, with the all entry put at index 0, so groups A and B
        // give [all, A, B].
        val dropdownItems = groups?.map {
            AppPrefs.getDisplayName(context, it.name)
        }?.toMutableList()

        val allItemText = getString(R.string.text_statistics_for_all)

        dropdownItems?.add(0, allItemText)

        // The text field shows the all entry unless a group is selected.
        var selectedGroupName = dropdownItems?.get(0)

        if (selectedGroup != null) {

            selectedGroupName = AppPrefs.getDisplayName(context, selectedGroup?.name!!)
        }

        // Backs the text field's dropdown with the combined list.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            dropdownItems!!
        )

        (getBinding()?.inputLayout?.editText as? AutoCompleteTextView)
            ?.apply {

                setAdapter(adapter)
                // Passing false sets the text without filtering, so the full list stays available.
                setText(selectedGroupName, false)

                // Focus leaves the field when the dropdown closes.
                setOnDismissListener {

                    clearFocus()
                }

                // Position 0 clears the group and resets groupId to 1; position 2 in [all, A, B]
                // picks groups[1], which is B.
                setOnItemClickListener { _, _, position, _ ->

                    if (position != 0) {

                        val group = groups?.get(position - 1)

                        selectedGroup = group

                        groupId = group?.id!!
                    } else {
                        selectedGroup = null
                        groupId = 1L
                    }

                    //  통계 로직 로드
                    loadStatistics()
                }
            }
    }

    /**
     *  Back 버튼 이벤트 콜백
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            Logger.log("onBackPressedCallback")

            // Back navigates up only while spinnerPosition is 0; otherwise the press is consumed
            // with no action, since the callback is enabled.
            if (spinnerPosition == 0) {
                this@StatisticsFragment.findNavController().navigateUp()
            }
        }
    }
}
