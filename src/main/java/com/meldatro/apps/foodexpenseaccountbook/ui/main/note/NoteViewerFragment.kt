/*
 * Shows one saved expense note as a list and lets the user share it, copy it, edit it or delete
 * it. The note arrives as a Parcelable in the fragment arguments and is stored in noteInfo.
 * refreshList passes noteInfo to the view model's buildItemPair to rebuild the adapter rows. A
 * result under "REQUEST_NOTE_VIEWER_EDIT" replaces noteInfo and refreshes the list. The screen
 * sends its own "REQUEST_NOTE_VIEWER" result exactly once: RESULT_CANCELED when back is pressed,
 * or RESULT_OK after a delete, with requestState keeping the two apart. A banner ad and a
 * keyboard-height observer are attached during setup.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.note

import keyboard.KeyboardObserver
import keyboard.KeyboardListener
import com.afollestad.materialdialogs.MaterialDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoteViewerFragmentBindingBase
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import base.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import common.utils.AppPrefs
import constants.AppConstants
import model.ExpenseItem
import app.ui.MainViewModel
import app.ui.MainItemAdapter
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.AdLogListener
import logging.Logger
import decoration.SpacingItemDecoration
import util.ValueChecks
import constants.ExpenseItemKeys

class NoteViewerFragment : BaseFragment<NoteViewerFragmentBindingBase, MainViewModel>(R.layout.fragment_note_viewer, MainViewModel::class), KeyboardListener {
    /**
     * Throws NullPointerException if the base class has no view model yet, so use it only after
     * initialize has started.
     */
    private val viewModel: MainViewModel
        get() = getViewModelOrNull()!!

    /**
     * Null when no view is bound; every use goes through ?., so calls made after the view is gone
     * do nothing.
     */
    private val noteBinding: NoteViewerFragmentBindingBase?
        get() =  getBinding()

    /**
     * 0 until deleteNoteInfo sets it to 1; backPressedCallback reads it.
     */
    private var requestState = 0

    /**
     * Set from the arguments in initialize and replaced by an edit result; it may stay null if the
     * bundle has no matching ExpenseItem.
     */
    private var noteInfo:ExpenseItem? = null

    private var keyboardHeightObserver:KeyboardObserver? = null

    /**
     * Built on first access, by setupRecyclerView or refreshList, so the view model must already
     * exist at that point.
     */
    val adapter: MainItemAdapter by lazy {
        MainItemAdapter(viewModel, Glide.with(this@NoteViewerFragment))
    }
    /**
     * Back only pops and reports result 0 while requestState is 0. Once deleteNoteInfo has set it to
     * 1, its -1 result must not be followed by a second result from here.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Logger.log("onBackPressedCallback")
            if (requestState == 0) {
                val result = Bundle()
                result.putInt(ExpenseItemKeys.RESULT, Activity.RESULT_CANCELED)
                setFragmentResult("REQUEST_NOTE_VIEWER", result)
                findNavController().popBackStack()
            }
        }
    }

    private fun setupLayout() {
    }

    private fun setupData() {

    }

    private fun addBannerAd() {
        val context = context ?: return

        // Clears the container first, so a second call replaces the banner instead of adding
        // another.
        noteBinding?.mRootLayout?.removeAllViews()

        // 새로운 AdView 생성
        val adView = AdView(context).apply {
            adListener = AdLogListener()
            setAdSize(AppPrefs.getAdSize(requireActivity()))
            adUnitId = AppPrefs.getAdUnitId(context, "admob_banner_ad_unitId")
        }

        // 레이아웃 파라미터 설정
        val adViewParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        // 광고 영역에 AdView 추가
        noteBinding?.mRootLayout?.addView(adView, adViewParams)
        // 광고 로드
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun setupView() {
        initToolbar(noteBinding?.mToolbar, noteBinding?.mTitleText)
        noteBinding?.mToolbar?.elevation = 0f
        // The banner is added only while the "remove_ads" preference is false; its default is
        // false, so ads show when the preference is unset.
        if (AppPrefs.getBoolean(this.context, "remove_ads", false) == false) {
            addBannerAd()
        }
        setFragmentResultListener("REQUEST_NOTE_VIEWER_EDIT") { requestKey, bundle ->
            Logger.log("노트 수정")
            // Results that lack RESULT or carry any value other than RESULT_OK leave the note and
            // list unchanged.
            if (bundle.containsKey(ExpenseItemKeys.RESULT) && bundle.getInt(ExpenseItemKeys.RESULT) == Activity.RESULT_OK) {
                // 편집 완료 후 뷰 업데이트 (딜레이 없이 실행)
                Handler(Looper.getMainLooper()).postDelayed({
                    if (bundle.containsKey(ExpenseItemKeys.NOTE_INFO)) {
                        // The as? cast on older APIs yields null for a value of another type, and
                        // that null then replaces noteInfo.
                        val noteInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Android 13 (TIRAMISU) 이상
                            bundle.getParcelable(ExpenseItemKeys.NOTE_INFO, ExpenseItem::class.java)
                        } else {
                            // Android 12 (S) 이하
                            bundle.getParcelable<Parcelable>(ExpenseItemKeys.NOTE_INFO) as? ExpenseItem
                        }
                        this.noteInfo = noteInfo
                        refreshList()
                    }
                }, 0)
            }
        }
        // The adapter must be attached before refreshList notifies it.
        setupRecyclerView()
        setupKeyboardHeightObserver()
        refreshList()
    }

    private fun setupKeyboardHeightObserver() {
        keyboardHeightObserver = KeyboardObserver(activity)
        // Posting defers start and setListener until after setupView returns. By then
        // onPause/onResume may already have changed the listener.
        Handler(Looper.getMainLooper()).post {
            keyboardHeightObserver?.let { keyboardHeightObserver ->
                keyboardHeightObserver.start()
                keyboardHeightObserver.setListener(this@NoteViewerFragment)
            }
        }
    }

    private fun observeNoteInfo() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is added again on the next view.
        viewModel.getNoteInfoLiveData().observe(viewLifecycleOwner) { noteInfo ->
            onNoteInfoChanged(noteInfo)
        }
    }

    private fun onNoteInfoChanged(noteInfo: ExpenseItem) {
        Logger.log("noteInfo : $noteInfo")
        // Redraws only the row at adapter position 1 and does not rebuild the rows from noteInfo.
        adapter.notifyItemChanged(1)
    }

    private fun onRefresh() {
        // Stops the swipe spinner before rebuilding, so the spinner does not wait for the refresh.
        noteBinding?.mRefreshLayout?.isRefreshing = false
        refreshList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList() {
        // Rebuilds the adapter's rows from noteInfo, which may be null.
        // The whole list is redrawn right after the call is made.
        viewModel.buildItemPair(adapter.items, noteInfo)
        adapter.notifyDataSetChanged()
    }

    fun setupRecyclerView() {
        // 리사이클러뷰 설정
        noteBinding?.mRecyclerView?.let { recyclerView ->
            recyclerView.adapter = adapter
            val linearLayoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = linearLayoutManager
            // Removes any earlier listeners first, so calling this again leaves just one arrow
            // listener.
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(ScrollArrowListener(recyclerView, this))

            // SpacingItemDecoration 생성 및 간격 설정
            val spanCount = 1
            // One column with 16 dp spacing; the padding leaves 60 dp at the top and 16 dp on the
            // other sides.
            val decoration = SpacingItemDecoration(spanCount, AppPrefs.dpToPx(recyclerView.context, 16f))
            decoration.setPadding(
                recyclerView,
                left = AppPrefs.dpToPx(recyclerView.context, 16f),
                top = AppPrefs.dpToPx(recyclerView.context, 60f),
                right = AppPrefs.dpToPx(recyclerView.context, 16f),
                bottom = AppPrefs.dpToPx(recyclerView.context, 16f)
            )
            recyclerView.addItemDecoration(decoration)
        }

        // SwipeRefreshLayout 설정
        noteBinding?.mRefreshLayout?.setColorSchemeResources(R.color.colorPrimary)
        noteBinding?.mRefreshLayout?.setOnRefreshListener { onRefresh() }

    }

    fun navigateToEdit(noteInfo: ExpenseItem?) {
        val args = Bundle()
        // With a null note, the edit screen gets an empty bundle with no NOTE_INFO key.
        if (noteInfo != null) {
            args.putParcelable(ExpenseItemKeys.NOTE_INFO, noteInfo)
        }
        findNavController().navigate(R.id.action_to_note_edit_fragment, args)
    }

    /**
     * Picks the action by comparing v to each bound button; a view that matches none does nothing.
     */
    fun onClick(v: View) {

        if (v == noteBinding?.mFabButton) {

            shareNote()

        } else if (v == noteBinding?.mDeleteButton) {

            //삭제
            val dialog = MaterialDialog(requireContext()).apply {
                message(R.string.msg_dialog_note_edit)
                positiveButton(android.R.string.ok) {
                    // The delete runs only after the user confirms with OK; Cancel just closes the
                    // dialog.
                    deleteNoteInfo()
                }
                negativeButton(android.R.string.cancel)
            }
            dialog.show()

        } else if (v == noteBinding?.mEditButton) {

            navigateToEdit(noteInfo)

        } else if (v == noteBinding?.mBackButton) {

            //복사
            AppPrefs.copyToClipboard(context, buildNoteText())
            // Copies the same text that shareNote sends, then confirms with a toast.
            AppPrefs.showToast(context, getString(R.string.msg_copy_text))

        } else if (v == noteBinding?.mMenuButton) {

            //복사 & 종료
            AppPrefs.copyToClipboard(context, buildNoteText())
            AppPrefs.showToast(context, getString(R.string.msg_copy_text))
            // Finishes the current activity after copying, so the text stays on the clipboard once
            // the screen is gone.
            AppConstants.currentActivity()?.finish()

        }

    }

    /**
     * Runs the delete on the IO dispatcher, then switches to Main for the fragment result and
     * navigation, unless this screen is gone by then. The !! means noteInfo must be set before
     * the dialog's OK button is pressed.
     */
    private fun deleteNoteInfo() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // If the database or DAO is null, nothing is deleted, but the RESULT_OK result and the
            // pop below still happen.
            DatabaseManager.getInstance(requireContext())?.noteDao()?.deleteNote(noteInfo!!)
            withContext(Dispatchers.Main) {
                // Set before the pop, so that from now on backPressedCallback does not report a
                // second result.
                requestState = 1
                val result = Bundle()
                // -1 tells the listener of "REQUEST_NOTE_VIEWER" that the note was deleted; the back
                // button sends 0 instead.
                result.putInt(ExpenseItemKeys.RESULT, Activity.RESULT_OK)
                setFragmentResult("REQUEST_NOTE_VIEWER", result)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Reads the database on the calling thread. It needs noteInfo, its groupId, amount and
     * categoryIndex to be non-null, or the !! operators throw.
     */
    fun buildNoteText(): String {
        val sb = StringBuffer()

        val groupDao = DatabaseManager.getInstance(requireContext())?.groupDao()
        // Falls back to the group with id 2 when the lookup returns an empty value, or when
        // groupDao is null and group is null.
        var group = groupDao?.getGroupById(noteInfo?.groupId!!)
        if (ValueChecks.isEmpty(group)) {
            group = DatabaseManager.getInstance(requireContext())?.groupDao()?.getGroupById(2)
        }
        val groupName = AppPrefs.getDisplayName(requireContext(), group?.name)
        sb.append(groupName).append("\n")

        // An empty store name is shown as "-". An empty memo drops its line entirely.
        val place = if (ValueChecks.isEmpty(noteInfo?.title)) "-" else noteInfo?.title!!
        val memo = if (ValueChecks.isEmpty(noteInfo?.memo)) "" else noteInfo?.memo!!

        val price = StringBuffer()
            .append(getString(R.string.tab_time)).append(" : ")
            .append(AppPrefs.formatAmount(noteInfo?.amount!!))

        val paymentMethod = StringBuffer()
            .append(getString(R.string.tab_payment)).append(" : ")
            .append(resources?.getStringArray(R.array.paymentType)?.get(noteInfo?.categoryIndex!!))

        val dateStr = StringBuffer()
            .append(getString(R.string.label_date)).append(" : ")
            .append(AppPrefs.formatDate(noteInfo?.date?.time, getString(R.string.pattern_date_time_second)))

        // The result has five or six lines: group name, place, an optional memo, the amount, the
        // payment type and the date. For example, a note with no title and no memo gives the group
        // name, "-", then the three labelled lines.
        sb.append(place).append("\n")
        if (!TextUtils.isEmpty(memo)) {
            sb.append(memo).append("\n")
        }

        sb.append(price.toString()).append("\n")
        sb.append(paymentMethod.toString()).append("\n")
        sb.append(dateStr.toString())

        return sb.toString()
    }

    fun shareNote() {
        // Builds the text at the moment of the click, so it reflects any noteInfo set by an edit
        // result.
        AppPrefs.shareText(requireContext(), getString(R.string.label_share), buildNoteText())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the observer started in setupKeyboardHeightObserver; the field keeps the closed
        // instance.
        keyboardHeightObserver?.close()
    }

    override fun onPause() {
        super.onPause()
        AppPrefs.hideKeyboard(activity)
        // The listener is detached while paused and reattached in onResume, so the observer holds the
        // fragment only while it is visible.
        keyboardHeightObserver?.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Listens again only if the observer already exists; on the first resume, the post in
        // setupKeyboardHeightObserver attaches the listener instead.
        keyboardHeightObserver?.setListener(this)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Registered with the fragment as the lifecycle owner, so the callback works only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // arguments에서 데이터 받아오기
        arguments?.let { bundle ->
            val noteInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 (TIRAMISU) 이상
                bundle.getParcelable(ExpenseItemKeys.NOTE_INFO, ExpenseItem::class.java)
            } else {
                // Android 12 (S) 이하
                bundle.getParcelable<Parcelable>(ExpenseItemKeys.NOTE_INFO) as? ExpenseItem
            }
            // noteInfo is read from the arguments before setupView, because refreshList passes it
            // to buildItemPair.
            this.noteInfo = noteInfo
        }

        setupData()
        setupLayout()
        // The observer is added before setupView, so changes the view model posts while the list
        // is being built are still delivered.
        observeNoteInfo()
        setupView()
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        Logger.log("onKeyboardHeightChanged height : $height")
        // A height of zero or less is treated as the keyboard being closed, and the keyboard is
        // hidden explicitly.
        if (height <= 0) {
            AppPrefs.hideKeyboard(requireContext())
        }
    }

    /**
     * Shows the scroll arrow whenever the list is scrolled away from its first row.
     */
    private class ScrollArrowListener(private val recyclerView: RecyclerView, private val fragment: NoteViewerFragment) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 현재 가장 위에 완전히 보이는 아이템의 위치를 가져옵니다.
            val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
            // NO_POSITION, for example when no row is fully visible, leaves the arrow as it is. A
            // value of 0 hides it, and a value such as 3 shows it.
            val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            // 첫 번째로 완전히 보이는 아이템의 위치를 기준으로 화살표의 가시성을 결정합니다.
            if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                if (firstVisiblePosition == 0) {
                    // 맨 위에 있으면 화살표를 숨깁니다.
                    fragment.noteBinding?.mScrollArrow?.setVisibleArrow(View.GONE)
                } else if (firstVisiblePosition > 0) {
                    // 첫 번째가 아닌 다른 아이템이 보이면 화살표를 표시합니다.
                    fragment.noteBinding?.mScrollArrow?.setVisibleArrow(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Calls the AdListener base method first for each ad event, then logs the event's name.
     */
    private class AdLogListener: AdListener() {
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
}
