/*
 * Shows the expense book's main screen: a list of groups and a list of expense notes, both
 * reorderable by dragging and removable by swiping through ItemTouchHelper. Groups are read from
 * Room on an IO coroutine, snapshotted into groupListBackup, then turned into adapter items on
 * Main. Notes are queried with the sort and select types held in preferences, and the same
 * snapshotting is done with noteListBackup. When a drag ends, each list is compared with its
 * snapshot, and a changed order is saved by an action object on IO. Results from the input, edit,
 * viewer and search screens trigger a full reload, and groupList, noteList and their backups are
 * read and replaced from both IO coroutines and the main thread.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.BaseViewHolder
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import common.utils.AppPrefs
import constants.ExpenseItemKeys
import model.SummaryItem
import app.databinding.AbstractMainFragmentBinding
import decoration.SpacingItemDecoration
import extensions.smoothSnapToPosition
import helper.ItemTouchCallback
import app.ui.GroupItemAdapter
import app.ui.MainViewModel
import app.ui.MainItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.DragStartListener
import listener.ItemTouchListener
import model.ExpenseItem
import timber.log.Timber
import util.ValueChecks
import ui.budget.GroupEditView
import java.util.Arrays
import java.util.Collections

/**
 * Takes its binding and view model from BaseFragment and registers itself as BaseFragment.Listener
 * in setupListener.
 */
class MainFragment : BaseFragment<AbstractMainFragmentBinding, MainViewModel>(R.layout.fragment_main, MainViewModel::class),
    BaseFragment.Listener {

    /**
     * Stays null until the matching setup method runs; the adapters' drag-start listeners call
     * startDrag through these references, so a drag before setup does nothing.
     */
    private var noteItemTouchHelper: ItemTouchHelper? = null
    private var groupItemTouchHelper: ItemTouchHelper? = null

    /**
     * Sort mode passed to getNotesInRange. loadGroupsAndNotes reads it from the "NOTE_SORT"
     * preference, resetNoteOrder sets it to 1, and the sort dialog uses it as its initial
     * selection.
     */
    var sortType = 0
    /**
     * Recomputed by the selectedGroup getter: 0 when the group with id 1 is selected, 1 otherwise.
     * The getter also stores it under "NOTE_SELECT_TYPE".
     */
    var selectType = 0

    /**
     * Lazy, so the adapter and its Glide request manager are created on first use, which happens
     * in setupRecyclerViews after the fragment is attached.
     */
    val noteAdapter by lazy {
        MainItemAdapter(viewModel, Glide.with(this))
    }
    val groupAdapter by lazy {
        GroupItemAdapter(viewModel, Glide.with(this))
    }

    /**
     * Notes in on-screen order. Swipe and move callbacks edit this list in place, and
     * reloadNoteList replaces it with fresh query results.
     */
    var noteList: MutableList<ExpenseItem>? = mutableListOf()
    /**
     * Snapshot taken right after each load, or by callSetupNoteOrderSaved. isNoteOrderChanged
     * compares noteList against it.
     */
    var noteListBackup: MutableList<ExpenseItem>? = mutableListOf()

    /**
     * Groups in on-screen order, mutated by the group swipe and move callbacks and by
     * updateGroupSelection.
     */
    var groupList: MutableList<GroupInfo>? = mutableListOf()
    /**
     * Each element is cloned when the list is loaded, so later swaps in groupList do not reorder
     * this snapshot.
     */
    private var groupListBackup: MutableList<GroupInfo>? = mutableListOf()

    /**
     * id가 1인 그룹을 찾고, 그 선택 여부에 따라 노트 선택 타입을 정해 저장합니다.
     */
    private val selectedGroup: GroupInfo?
        get() {
            // Reading this property has side effects. Each read recomputes selectType and writes
            // it to preferences, and requireContext throws if the fragment is detached. Example: a
            // group with id 1 and selected 1 gives selectType 0; no such group makes selected
            // null, which gives 1.
            val group = groupList?.firstOrNull { it.id == 1L }
            selectType = if (group?.selected == 1) 0 else 1
            AppPrefs.putInt(requireContext(), "NOTE_SELECT_TYPE", selectType)
            return group
        }

    /**
     * Registered with the fragment as lifecycle owner, so the dispatcher drops the callback when
     * the fragment is destroyed.
     */
    private fun setupBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    /**
     * Created enabled, so it always handles back: an open drawer is closed first, otherwise the
     * activity finishes with no transition animation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Timber.d("isDrawerOpen() : ${isDrawerOpened()}")
            if (isDrawerOpened()) closeDrawer()
            else {
                activity?.finish()
                activity?.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * 드로어가 열렸는지 여부를 반환합니다.
     *
     * 바인딩이 null이 아닌 경우, `drawerLayout`이 열려 있는 경우 true를 반환합니다.
     *
     * @return 드로어가 열리면 true, 그렇지 않으면 false를 반환합니다.
     */
    private fun isDrawerOpened(): Boolean {
        // The returns inside let and run exit the whole function, so a missing binding or
        // drawerLayout yields false.
        val isDrawerOpen = binding?.drawerLayout?.let { binding ->
            if (binding.isDrawerOpen(GravityCompat.START)) {
                return true
            } else {
                return false
            }
        } ?: run {
            return false
        }
        return isDrawerOpen
    }

    //<editor-fold desc="extras_값 설정">
    private fun setupExtras() {
        arguments?.let {
        } ?: run {
        }
    }
    //</editor-fold>

    private fun setupListener() {
        setListener(this)
    }

    //<editor-fold desc="observe_이벤트 관찰하기">
    private fun setupObservers() {
        // Observed with viewLifecycleOwner, so amounts set by updatePosition reach totalAmountText
        // only while the view exists.
        viewModel.totalAmount.observe(viewLifecycleOwner) { binding?.totalAmountText?.text = it }
    }
    //</editor-fold>

    //<editor-fold desc="[RecyclerView] 설정">
    private fun setupRecyclerViews() {
        // Both lists must be wired before loadGroupsAndNotes builds adapter items;
        // setupResultListeners calls this first for that reason.
        setupExpenseRecyclerView()
        setupCategoryRecyclerView()
    }

    private fun setupExpenseRecyclerView() {
        binding?.expenseList?.apply {
            adapter = noteAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Clearing first keeps repeated setup from stacking several scroll listeners on the
            // same list.
            clearOnScrollListeners()

            addOnScrollListener(ScrollPositionListener(this))

            // Items are spaced 10dp apart. The list has 60dp of top padding and 10dp on every
            // other side.
            val dp = AppPrefs.dpToPx(context, 10f)
            val decoration = SpacingItemDecoration(RecyclerView.VERTICAL, dp)
            decoration.setPadding(
                this,
                left = AppPrefs.dpToPx(context, 10f),
                top = AppPrefs.dpToPx(context, 60f),
                right = AppPrefs.dpToPx(context, 10f),
                bottom = AppPrefs.dpToPx(context, 10f)
            )
            addItemDecoration(decoration)

            // The empty-state item for this list is titled with empty_note and drawn in red.
            val emptyData = SummaryItem(
                title = this@MainFragment.getString(R.string.empty_note)
            ).apply {
                setTextColor(R.color.red)
            }
            setRecyclerEmptyData(emptyData)
        }

        // Handles swipe, move and drag-end for notes, but only edits noteList; the database is
        // written only when a drag ends with a changed order.
        noteAdapter.setSwipeListener(object : ItemTouchListener {
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A stale holder gives NO_POSITION, and the size check skips indexes past the end,
                // so no removal happens for either.
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION && noteList?.size!! > position) {
                    noteList?.removeAt(position)
                }
            }

            override fun onItemMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves the dragged note one step at a time. Example: from 1 to 4 swaps (1,2),
                // (2,3), (3,4), leaving the note at 4 and shifting the others up. From 4 to 1
                // swaps (4,3), (3,2), (2,1). It returns false in every case.
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val count = noteList?.size
                if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
                if (fromPosition < toPosition) {
                    for (index in fromPosition until toPosition) {
                        val left = index + 1
                        if (count!! > index && count > left) {
                            Collections.swap(noteList, index, left)
                        }
                    }
                } else {
                    for (index in fromPosition downTo toPosition + 1) {
                        val right = index - 1
                        if (count!! > index && count > right) {
                            Collections.swap(noteList, index, right)
                        }
                    }
                }
                return false
            }

            // ACTION_STATE_IDLE marks the end of a drag or swipe. Only then is the list compared
            // with its snapshot and, if the order differs, saved through UpdateNoteSortAction.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                Timber.d("onSelectedChanged : $actionState")
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    Timber.d("onSelectedChanged : $actionState")
                    if (isNoteOrderChanged()) {
                        // The new CoroutineScope is not tied to the view lifecycle, so the save
                        // keeps running after the view is destroyed.
                        CoroutineScope(Dispatchers.IO).launch {
                            // 변경된 목록을 데이터베이스에 저장
                            with(UpdateNoteSortAction(this@MainFragment)) { invoke() }
                        }
                    }
                }
            }
        })

        noteAdapter.setOnDragStartListener(object : DragStartListener {
            override fun onDragStart(viewHolder: BaseViewHolder) {
                noteItemTouchHelper?.startDrag(viewHolder)
            }
        })
        // ItemTouchCallback wraps the adapter, and the helper is kept so the drag-start listener
        // above can start drags on it.
        val itemTouchHelper = ItemTouchHelper(ItemTouchCallback(noteAdapter))
        noteItemTouchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(binding?.expenseList)
    }

    private fun setupCategoryRecyclerView() {
        // Same setup as the expense list. The group list keeps 10dp spacing and left and top
        // padding, with none on the right or bottom.
        binding?.categoryList?.apply {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            clearOnScrollListeners()

            // Unlike the expense list's listener, this one also receives the fragment.
            addOnScrollListener(ScrollArrowListener(this, this@MainFragment))

            val dp = AppPrefs.dpToPx(context, 10f)
            val decoration = SpacingItemDecoration(RecyclerView.VERTICAL, dp)
            decoration.setPadding(
                this,
                left = AppPrefs.dpToPx(context, 10f),
                top = AppPrefs.dpToPx(context, 10f),
                right = 0,
                bottom = 0
            )
            addItemDecoration(decoration)

            // The group list's empty-state item has a red empty_category title and an
            // ic_arrow_down image.
            val emptyData = SummaryItem(
                title = this@MainFragment.getString(R.string.empty_category),
                imageResourceId = R.drawable.ic_arrow_down
            ).apply {
                setTextColor(R.color.red)
            }
            setRecyclerEmptyData(emptyData)
        }

        // Mirrors the note callbacks on groupList. A drag ending with changed group names in a new
        // order is saved through UpdateGroupSortAction.
        groupAdapter.setSwipeListener(object : ItemTouchListener {
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION && groupList?.size!! > position) {
                    groupList?.removeAt(position)
                }
            }

            override fun onItemMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Same adjacent-swap walk as the note list. Example: moving from 0 to 2 swaps
                // (0,1), then (1,2).
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val count = groupList?.size
                if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
                if (fromPosition < toPosition) {
                    for (index in fromPosition until toPosition) {
                        val left = index + 1
                        if (count!! > index && count > left) {
                            Collections.swap(groupList, index, left)
                        }
                    }
                } else {
                    for (index in fromPosition downTo toPosition + 1) {
                        val right = index - 1
                        if (count!! > index && count > right) {
                            Collections.swap(groupList, index, right)
                        }
                    }
                }
                return false
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                Timber.d("onSelectedChanged : $actionState")
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    Timber.d("onSelectedChanged : $actionState")
                    if (isGroupOrderChanged()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // 변경된 목록을 데이터베이스에 저장
                            with(UpdateGroupSortAction(this@MainFragment)) { invoke() }
                        }
                    }
                }
            }
        })

        groupAdapter.setOnDragStartListener(object : DragStartListener {
            override fun onDragStart(viewHolder: BaseViewHolder) {
                groupItemTouchHelper?.startDrag(viewHolder)
            }
        })
        // The group adapter also receives the helper directly, while the note adapter reaches its
        // helper only through the drag-start listener.
        val itemTouchHelper = ItemTouchHelper(ItemTouchCallback(groupAdapter))
        groupItemTouchHelper = itemTouchHelper
        groupAdapter.itemTouchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(binding?.categoryList)
    }

    /**
     * Uses the smoothSnapToPosition extension on the expense list; scrollToTop passes 0.
     */
    private fun scrollToPosition(position: Int) {
        binding?.expenseList?.smoothSnapToPosition(position)
    }
    //</editor-fold>

    private fun setupResultListeners() {
        // Sets up the toolbar and banner, registers the result listeners, wires both lists and
        // then loads data. The data load comes last because it fills the adapters configured just
        // before it.
        initToolbar(binding?.toolbar)
        binding?.toolbar?.elevation = 0f
        // A true "remove_ads" preference skips creating the banner; onStart also hides its
        // container in that case.
        if (!AppPrefs.getBoolean(context, "remove_ads", false)) {
            initAdsBanner()
        }
        setupNoteResultListeners()
        setupRecyclerViews()
        loadGroupsAndNotes()
    }

    private fun setupNoteResultListeners() {
        // Each listener reloads groups and notes when the RESULT key is RESULT_OK. A bundle
        // without the key is ignored, and other codes are only logged. postDelayed with 0 runs the
        // reload on a later main-loop pass instead of inside the result callback.
        setFragmentResultListener("REQUEST_NOTE_INPUT") { requestKey, bundle ->
            Timber.d("노트 등록")
            if (bundle.containsKey(ExpenseItemKeys.RESULT)) {
                val result = bundle.getInt(ExpenseItemKeys.RESULT)
                if (result == Activity.RESULT_OK) {
                    Timber.d("노트 등록/수정 RESULT_OK")
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadGroupsAndNotes()
                    }, 0L)
                }
                Timber.d("Activity.RESULT : $result")
            }
        }

        setFragmentResultListener("REQUEST_NOTE_EDIT") { requestKey, bundle ->
            Timber.d("노트 수정")
            if (bundle.containsKey(ExpenseItemKeys.RESULT)) {
                val result = bundle.getInt(ExpenseItemKeys.RESULT)
                if (result == Activity.RESULT_OK) {
                    Timber.d("노트 등록/수정 RESULT_OK")
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadGroupsAndNotes()
                    }, 0L)
                }
                Timber.d("Activity.RESULT : $result")
            }
        }

        // The viewer and search results reload on both RESULT_OK and RESULT_CANCELED, so returning
        // from either screen always refreshes the lists.
        setFragmentResultListener("REQUEST_NOTE_VIEWER") { requestKey, bundle ->
            if (bundle.containsKey(ExpenseItemKeys.RESULT)) {
                val result = bundle.getInt(ExpenseItemKeys.RESULT)
                when (result) {
                    Activity.RESULT_OK -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadGroupsAndNotes()
                        }, 0L)
                    }

                    Activity.RESULT_CANCELED -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadGroupsAndNotes()
                        }, 0L)
                    }
                }
                Timber.d("Activity.RESULT : $result")
            }
        }

        setFragmentResultListener("REQUEST_NOTE_SEARCH") { requestKey, bundle ->
            if (bundle.containsKey(ExpenseItemKeys.RESULT)) {
                val result = bundle.getInt(ExpenseItemKeys.RESULT)
                when (result) {
                    Activity.RESULT_OK -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadGroupsAndNotes()
                        }, 0L)
                    }

                    Activity.RESULT_CANCELED -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadGroupsAndNotes()
                        }, 0L)
                    }
                }
                Timber.d("Activity.RESULT : $result")
            }
        }
    }

    //<editor-fold desc="ads_상단 광고 설정">
    private fun initAdsBanner() {
        // Removes every existing child of mainLayout first, so repeated calls leave exactly one
        // banner. Size and unit id come from AppPrefs, and the listener overrides nothing.
        context?.let { context ->
            // 기존 광고 제거
            binding?.mainLayout?.removeAllViews()

            // 새로운 AdView 생성
            val adView = AdView(context).apply {
                // 광고 리스너 설정
                adListener = object : AdListener() {}

                // 배너 크기 설정
                adSize = AppPrefs.getAdSize(requireActivity())

                // 광고 단위 ID 설정
                adUnitId = AppPrefs.getAdUnitId(context, "admob_banner_ad_unitId")
            }

            // 레이아웃 매개변수 설정
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The banner spans the full width and is centered in the RelativeLayout.
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }

            // 광고를 레이아웃에 추가
            binding?.mainLayout?.addView(adView, layoutParams)

            // 광고 요청 및 로드
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }
    //</editor-fold>

    fun updateAddNoteButton() {
        // Enabled unless the list is empty. A null list gives `null == 0`, which is false, so the
        // button stays enabled.
        binding?.prevButton?.isEnabled = !(noteList?.size == 0)
    }

    //<editor-fold desc="database_그룹_데이터 초기화">
    /**
     * 그룹과 노트 데이터 가져오기
     */
    fun loadGroupsAndNotes() {
        // Starts the group load as its own coroutine and returns at once, then reads preferences
        // and starts the note load. The two run concurrently, so the selectType read here can be
        // the value stored before the group load's getter updates it.
        Timber.d("그룹, 노트 리스트 가져오기")
        loadGroupsFromDatabase()
        selectType = AppPrefs.getInt(requireContext(), "NOTE_SELECT_TYPE", 0)
        sortType = AppPrefs.getInt(requireContext(), "NOTE_SORT", 0)
        reloadNoteList(sortType = sortType, selectType = selectType)
    }

    private fun loadGroupsFromDatabase() {
        // The group query, the memo count and the backup run off the main thread; the adapter's
        // list, the button and the header are updated on Main. The work ends with this view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Room 데이터베이스에서 그룹 리스트 가져오기
            groupList = DatabaseManager.getInstance(context)?.groupDao()?.getAllGroups() as MutableList<GroupInfo>?

            // A view destroyed during the query stops the work here, before the getter needs a context.
            ensureActive()
            // Through the getter, this also refreshes selectType and its preference. Only the
            // group with id 1 gets memoTotalCount assigned here, and the `!!` throws if the DAO
            // returns null.
            selectedGroup?.let { group ->
                group.memoTotalCount = DatabaseManager.getInstance(context)?.groupDao()?.getTotalMemoCount()!!
            }

            // groupListBackup을 groupList의 복사본으로 초기화
            groupListBackup = groupList?.map { it.clone() }?.toMutableList()

            // Adapter items are built from the freshly loaded groupList on Main, then
            // RefreshAdapterAction runs.
            withContext(Dispatchers.Main) {
                viewModel.buildGroupItems(groupAdapter.items, groupList)
                with(RefreshAdapterAction(this@MainFragment)) { invoke() }
            }
        }
    }

    /**
     * Reloads groups only; notes are left as they are.
     */
    fun refreshGroups() {
        loadGroupsFromDatabase()
    }
    //</editor-fold>

    //<editor-fold desc="database_그룹 선택 업데이트">
    /**
     * 전달된 그룹만 선택 상태로 바꾸어 데이터베이스에 저장한다.
     */
    fun updateGroupSelection(group: GroupInfo?) {
        // Marks only the matching group as selected. Example: ids [1,2,3] with a group of id 2
        // give selected [0,1,0]. A null group matches only entries whose id is also null.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // 기본 선택값, 선택값 변경
            val count = groupList?.size!!
            for (index in 0 until count) {
                val groupId = groupList?.get(index)?.id
                val selected = if (group?.id == groupId) 1 else 0
                groupList?.get(index)?.selected = selected
            }

            // The whole list is written back, and ensureActive stops the work here if the view was
            // destroyed during the update.
            DatabaseManager.getInstance(context)?.groupDao()?.updateGroups(groupList!!)
            ensureActive()

            // Starts another coroutine and does not wait for it. reloadNotes below therefore reads
            // whichever groupList is current at that moment.
            loadGroupsFromDatabase()

            // 선택된 그룹으로 경비 항목을 다시 로드
            reloadNotes()

            withContext(Dispatchers.Main) {
                // Runs on Main, but updatePosition queries the default group synchronously on the
                // thread that calls it.
                updatePosition()
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="그룹 초기값 선택">
    fun selectFirstGroup() {
        // A nonempty list picks the first entry.
        val count = groupList?.size!!
        // An empty list skips selection and goes straight to updatePosition, which shows the empty
        // text.
        if (count > 0) {
            updateGroupSelection(groupList?.get(0))
        } else {
            updatePosition()
        }
    }
    //</editor-fold>

    //<editor-fold desc="기능_UI_포지션 업데이트">
    fun updatePosition() {
        val groups = groupList
        // Only an empty, non-null list shows the empty text; a null list takes the other branch.
        if (groups != null && groups.size == 0) {
            binding?.listContainer?.visibility = View.GONE
            binding?.emptyText?.visibility = View.VISIBLE
        } else {
            // Reads the default group on the calling thread. The header count comes from the
            // matching entry's memoTotalCount, or 0 when there is no match. Example: default id 1
            // with memoTotalCount 5 shows "(5)".
            val category = DatabaseManager.getInstance(context)?.groupDao()?.getDefaultGroup()
            val categorySelected = groupList?.filter { category != null && it.id == category.id }
            val categoryTotalCount = if (!ValueChecks.isEmpty(categorySelected)) {
                categorySelected?.firstOrNull()?.memoTotalCount ?: 0
            } else {
                0
            }

            binding?.titleText?.text = AppPrefs.getDisplayName(context, category?.name)

            binding?.listContainer?.visibility = View.VISIBLE
            binding?.emptyText?.visibility = View.GONE

            val totalCountText = StringBuffer()
                .append("(")
                .append(categoryTotalCount)
                .append(")")
            binding?.totalText?.text = totalCountText.toString()

            // The sum is read on IO, formatted, and pushed into the view model, whose observer
            // writes totalAmountText.
            CoroutineScope(Dispatchers.IO).launch {
                // 기본 그룹의 경비 총액 가져오기
                val totalExpenseAmount = DatabaseManager.getInstance(context)?.noteDao()?.getSum(category?.id)
                withContext(Dispatchers.Main) {
                    viewModel.setTotalAmount(AppPrefs.formatAmount(totalExpenseAmount))
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="기능_그룹 변경 여부 확인.">
    fun isGroupOrderChanged(): Boolean {
        // Reports a change only when ValueChecks says the lists differ, there are more than one
        // group, and the name sequences differ. Example: [A,B,C] against [B,A,C] gives true. A
        // difference in fields other than names gives false.
        val isEqual = ValueChecks.isEqual(groupListBackup, groupList)

        var count = 0
        if (!isEqual) {
            if (groupList?.size!! > 1) {
                val dataBefore = groupListBackup?.map {
                    it.name
                }?.toList() as ArrayList<String>

                val dataAfter = groupList?.map {
                    it.name
                }?.toList() as ArrayList<String>

                if (!Arrays.equals(dataBefore.toTypedArray(), dataAfter.toTypedArray())) {
                    count += 1
                }
            }
        }

        Timber.d("check count : $count")
        return count > 0
    }
    //</editor-fold>

    //<editor-fold desc="기능_노트 변경 여부 확인">
    fun isNoteOrderChanged(): Boolean {
        // Same check for notes, keyed on title followed by memo. Notes whose concatenation
        // matches, such as "ab"+"c" and "a"+"bc", count as equal.
        val isEqual = ValueChecks.isEqual(noteListBackup, noteList)

        var count = 0
        if (!isEqual) {
            if (noteList?.size!! > 1) {
                val dataBefore = noteListBackup?.map {
                    "${it.title}${it.memo}"
                }?.toList() as ArrayList<String>

                val dataAfter = noteList?.map {
                    "${it.title}${it.memo}"
                }?.toList() as ArrayList<String>

                if (!Arrays.equals(dataBefore.toTypedArray(), dataAfter.toTypedArray())) {
                    count += 1
                }
            }
        }

        Timber.d("check count : $count")
        return count > 0
    }
    //</editor-fold>

    //<editor-fold desc="버튼_업데이트_그룹">
    /**
     * 그룹 수에 따라 그룹 버튼을 활성화 또는 비활성화한다.
     */
    fun updateAddGroupButton() {
        // Three or more groups enable the button; zero to two disable it. The filtered list built
        // in this branch is not stored.
        if (groupList?.size!! > 2) {
            binding?.addButton?.isEnabled = true
        } else {
            groupList?.filter {
                it.name.equals("text_for_default_category") || it.name.equals("text_for_entire")
            }
            binding?.addButton?.isEnabled = false
        }
    }
    //</editor-fold>

    //<editor-fold desc="navigation_이동 설정">
    private fun navigateToGroupInput() {
    }

    fun navigateToNoteSearch() {
        val bundle = Bundle()
        findNavController().navigate(R.id.note_search, bundle)
    }

    /**
     * NOTE_INFO is put even when select is null.
     */
    fun navigateToNoteViewer(select: ExpenseItem?) {
        val bundle = Bundle()
        bundle.putParcelable(ExpenseItemKeys.NOTE_INFO, select)
        findNavController().navigate(R.id.action_to_note_viewer, bundle)
    }

    fun navigateToNoteEdit(
        select: ExpenseItem? = null,
        firstNote: ExpenseItem? = null
    ) {
        // Each argument is put into the bundle only when non-null, so the edit screen can tell a
        // new note (no NOTE_INFO) from an edit.
        val bundle = bundleOf().apply {
            select?.let {
                putParcelable(ExpenseItemKeys.NOTE_INFO, it)
            }
            firstNote?.let {
                putParcelable(ExpenseItemKeys.NEW_NOTE_INFO, it)
            }
        }
        findNavController().navigate(R.id.action_to_note_edit, bundle)
    }
    //</editor-fold>

    //<editor-fold desc="기능_드로어_메뉴 처리">
    fun closeDrawer() {
        binding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }
    //</editor-fold>

    //<editor-fold desc="event_이벤트 처리">
    fun onClickGroupAdd(view: View?) {
        // Shows a bottom sheet holding a GroupEditView. The keyboard is requested before show(),
        // and the positive button is disabled only after show(). The dialog is then handed to the
        // view, and confirmation is delegated to GroupDialogConfirmListener.
        context?.let { context ->
            val groupInputView = GroupEditView(context)
            val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.title(2131886322)
            dialog.customView(view = groupInputView, scrollable = true, horizontalPadding = true)
            dialog.positiveButton(android.R.string.ok, click = GroupDialogConfirmListener(groupInputView, this, dialog))
            dialog.negativeButton(android.R.string.cancel) { }
            AppPrefs.showKeyboard(context, groupInputView.binding?.inputField!!)
            dialog.show()
            dialog.getActionButton(WhichButton.POSITIVE).isEnabled = false
            groupInputView.setMaterialDialog(dialog)
        }
    }

    fun onClickNoteAdd(view: View?) {
        // The DAO is queried on the calling thread. Navigation to a new note happens only when a
        // selected id is returned.
        DatabaseManager.getInstance(requireContext())?.groupDao()?.getSelectedId()?.let {
            navigateToNoteEdit()
        }
    }

    fun onClickNoteOrderReset(view: View) {
        // Asks for confirmation before resetNoteOrder runs.
        context?.let { context ->
            val dialog = MaterialDialog(context)
            dialog.message(2131886331)
            dialog.cancelable(true)
            dialog.positiveButton(android.R.string.ok) {
                resetNoteOrder()
                dialog.dismiss()
            }
            dialog.negativeButton(android.R.string.cancel)
            dialog.show()
        }
    }

    fun onClickGroupInputConfirm(view: View) {
        context?.let { context ->
            val dialog = MaterialDialog(context)
            dialog.message(2131886331)
            dialog.cancelable(true)
            dialog.positiveButton(android.R.string.ok) {
                navigateToGroupInput()
                dialog.dismiss()
            }
            dialog.negativeButton(android.R.string.cancel)
            dialog.show()
        }
    }

    fun onClickMenu(view: View) {
        binding?.drawerLayout?.openDrawer(GravityCompat.START)
    }

    /**
     * The host activity must be a MainActivity, or the cast throws.
     */
    fun onClickRemoveAds(view: View) {
        (baseActivity as MainActivity).onClickRemoveAds(view)
    }

    fun onClickSearch(view: View) {
        navigateToNoteSearch()
    }

    fun onClickSetting(view: View) {
        (baseActivity as MainActivity).onClickSetting(view)
    }

    /**
     * Builds one block per note: the group name line, the title ("-" when empty), the memo line
     * (only when present), and the amount, type and date lines. Blocks are separated by a blank
     * line. Group lookups run on the calling thread, and an empty list shares nothing.
     */
    fun onClickShare(view: View) {
        val buffer = StringBuffer()
        val count = noteList?.size!!
        for (index in 0 until count) {
            val item = noteList?.get(index) ?: ExpenseItem()

            // A note whose group is not found falls back to the group with id 2.
            var group: GroupInfo? = DatabaseManager.getInstance(requireContext())?.groupDao()?.getGroupById(item.groupId)
            if (ValueChecks.isEmpty(group)) {
                // 그룹을 찾지 못하면 id 2 그룹으로 대체
                group = DatabaseManager.getInstance(requireContext())?.groupDao()?.getGroupById(2L)
            }
            val groupName = group?.name
            buffer.append(AppPrefs.getDisplayName(requireContext(), groupName))
            buffer.append("\n")

            val title = if (!ValueChecks.isEmpty(item.title)) item.title!! else "-"
            val memo = if (!ValueChecks.isEmpty(item.memo)) item.memo!! else ""

            val amountText = StringBuffer()
            amountText.append(getString(2131886396))
            amountText.append(" : ")
            amountText.append(AppPrefs.formatAmount(item.amount))

            // The type line takes the entry at categoryIndex from a string-array resource.
            val typeArray = resources?.getStringArray(2130903045)
            val typeText = StringBuffer()
            typeText.append(getString(2131886434))
            typeText.append(" : ")
            typeText.append(typeArray?.get(item.categoryIndex))

            val dateText = StringBuffer()
            dateText.append(getString(2131886452))
            dateText.append(" : ")
            dateText.append(AppPrefs.formatDate(item.date?.time, getString(2131886431)))

            buffer.append(title)
            if (!TextUtils.isEmpty(memo)) {
                buffer.append("\n")
                buffer.append(memo)
            }
            buffer.append("\n")
            buffer.append(amountText.toString())
            buffer.append("\n")
            buffer.append(typeText.toString())
            buffer.append("\n")
            buffer.append(dateText.toString())
            // The last block gets no trailing blank line.
            if (index != count - 1) {
                buffer.append("\n\n")
            }
        }
        if (count != 0) {
            AppPrefs.shareText(requireContext(), getString(2131886466), buffer.toString())
        }
    }

    fun onClickSort(view: View) {
        // The dialog opens scrolled to the current sortType. A choice runs setSortTypeAction on IO
        // and then dismisses the dialog on Main.
        context?.let { context ->
            val dialog = MaterialDialog(context)
            dialog.title(2131886467)
            dialog.listItemsSingleChoice(res = 2130903047, initialSelection = sortType) { _, index, text ->
                Timber.d("index : %d, text : %s", index, text)
                CoroutineScope(Dispatchers.IO).launch {
                    setSortTypeAction(this@MainFragment, index, dialog)
                    withContext(Dispatchers.Main) {
                        dialog.dismiss()
                    }
                }
            }
            dialog.positiveButton(android.R.string.ok) { }
            dialog.negativeButton(android.R.string.cancel)
            dialog.getRecyclerView().scrollToPosition(sortType)
            dialog.show()
        }
    }

    fun onClickStatistics(view: View) {
        val bundle = Bundle()
        findNavController().navigate(2131296321, bundle)
    }
    //</editor-fold>

    //<editor-fold desc="기능_초기화">
    /**
     * 노트 순서를 모두 0으로 되돌리고 데이터베이스에 저장합니다.
     */
    fun resetNoteOrder() {
        // sortType changes at once. Every note's sort value is then written as 0 on IO, but the
        // list is not reloaded and the "NOTE_SORT" preference is left unchanged here.
        sortType = 1
        CoroutineScope(Dispatchers.IO).launch {
            val count = noteList?.size!!
            for (index in 0 until count) {
                noteList?.get(index)?.sort = 0L
            }
            DatabaseManager.getInstance(context)?.noteDao()?.updateNotes(noteList!!)
        }
    }

    fun callSetupNoteOrderSaved() {
        // Resets the snapshot to the current order, so later drags are compared against the saved
        // state.
        noteListBackup = noteList?.map { it.copy() }?.toMutableList()
    }

    fun reloadNotes() {
        // Read only for the getter's side effect of refreshing selectType and its preference
        // before the query.
        selectedGroup
        reloadNoteList(
            sortType = sortType,
            selectType = selectType
        )
    }

    /**
     * The parameters shadow the fields of the same names. With update false, adapter items are not
     * rebuilt, but the adapter is still refreshed and the add button updated.
     */
    fun reloadNoteList(
        update: Boolean = true,
        sortType: Int = 0,
        selectType: Int = 0
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            noteList = DatabaseManager.getInstance(context)?.noteDao()
                ?.getNotesInRange(sortType, selectType)
                ?.toMutableList()
            // The snapshot is taken straight after the query, so isNoteOrderChanged starts from an
            // unchanged state.
            noteListBackup = noteList?.map { it.copy() }?.toMutableList()

            withContext(Dispatchers.Main) {
                if (update) viewModel.buildExpenseItems(noteAdapter.items, noteList, true, 0)
                noteAdapter.refresh()
                updateAddNoteButton()
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="화면 초기 사이클">
    override fun initialize(savedInstanceState: Bundle?) {
        // setupResultListeners runs last because it wires the lists and starts the first data
        // load.
        setupExtras()
        setupBackPressed()
        setupListener()
        setupObservers()
        setupResultListeners()
    }

    override fun onPause() {
        super.onPause()
        // Closing here means the screen shows a closed drawer when it comes back.
        if (isDrawerOpened()) {
            closeDrawer()
        }
    }

    override fun onStart() {
        super.onStart()

        val isRemoveAds = AppPrefs.getBoolean(context, "remove_ads", false)
        Timber.d("removeAds : $isRemoveAds")
        // With ads removed, the banner container and filterButton are hidden each time the
        // fragment starts.
        if (isRemoveAds) {
            // 광고 제거를 한경우
            binding?.mainLayout?.visibility = View.GONE
            binding?.filterButton?.visibility = View.GONE
        }
    }

    override fun scrollToTop() {
        // Snaps the expense list back to its first item.
        scrollToPosition(0)
    }
    //</editor-fold>
}
