/*
 * Creates or edits one expense entry: a memo, a title, an amount, a date, a group and an index
 * into R.array.note_error. initialize reads the incoming ExpenseItem from the arguments.
 * setupViews then fills the inputs through loadNoteInput, which must run before loadGroupsAndNote
 * because that method looks up the group by the groupId loadNoteInput sets. saveNote updates the
 * existing item or inserts a new one on an IO coroutine, then posts a fragment result and
 * navigates up on the main thread. The fields noteInfo, groupId, selectedGroup, selectedIndex and
 * selectedDate are the state that the pickers, the dropdown and the save path all read and write.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.note

import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import constants.ExpenseItemKeys
import base.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.data.CalculationData
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.appbar.AppBarLayout
import common.utils.AppPrefs
import app.databinding.NoteInputFragmentBinding
import format.stripAmount
import util.ValueChecks
import keyboard.KeyboardListener
import keyboard.KeyboardObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ExpenseItem
import timber.log.Timber
import app.ui.MainViewModel
import java.util.Calendar
import java.util.Date

/**
 * Binds NoteInputFragmentBinding with MainViewModel and receives keyboard height changes as a
 * KeyboardListener. The public methods take a View argument; saveNote is also called directly from
 * the back dialog and ignores that argument.
 */
class NoteInputFragment : BaseFragment<NoteInputFragmentBinding, MainViewModel>(
    R.layout.fragment_note_input,
    MainViewModel::class), KeyboardListener
{

    // The item being edited, read from the arguments. Null means a new entry, and that switches
    // the branches in loadNoteInput, loadGroupsAndNote, the cursor placement and the result keys
    // in saveNote.
    private var noteInfo: ExpenseItem? = null
    // Holds whatever ExpenseItem.clone() returned before any edit was applied to noteInfo.
    private var originalNoteInfo: ExpenseItem? = null

    private var keyboardObserver: KeyboardObserver? = null
    // Group id written on save. It starts at 2 and is overwritten by loadNoteInput, from the note
    // or the default group, and by picks in the group dropdown.
    private var groupId: Long = 2

    // Group shown in the dropdown, whose color is saved with the entry; it is filled on the IO
    // coroutine in loadGroupsAndNote.
    private var selectedGroup: GroupInfo? = null
    // Index into R.array.note_error, stored as categoryIndex and used to pick the label shown in
    // mDateAction; it stays 0 for a new entry.
    private var selectedIndex = 0
    // Groups as returned by the dao; dropdown positions map one to one onto this list.
    private var groupList: MutableList<GroupInfo>? = mutableListOf()
    // Stays 0 until a save finishes. Once it is 1, the back callback still consumes back presses
    // but shows no dialog.
    private var backPressCount = 0

    // Date saved with the entry; it is replaced by resetDate, displayDate and the date picker.
    private var selectedDate: Calendar? = Calendar.getInstance()
    // Serialized with toJsonString into resultJson on save; clearForm replaces it with a fresh
    // instance.
    private var calculationData: CalculationData = CalculationData()

    private fun setupInitialState() {

    }

    private fun setupAppBarDefaults() {

    }

    // Enabled from creation, so it takes back presses whenever it is active. On a press it asks
    // whether to leave: OK leaves with RESULT_CANCELED, Cancel just closes the dialog, and the
    // neutral button saves.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Timber.d("onBackPressedCallback")

            if(backPressCount == 0){
                context?.let {
                    val dialog = MaterialDialog(it)
                    dialog.message(R.string.exit_note_input)
                    dialog.positiveButton(R.string.ok) {
                        returnToPreviousScreen()
                    }
                    dialog.negativeButton(android.R.string.cancel)
                    dialog.neutralButton(R.string.write_save) {

                        // Only the memo input decides here: if it is empty, any title or amount is
                        // dropped and the screen closes as if cancelled.
                        if(!TextUtils.isEmpty(binding?.mMemoInput?.text.toString())){
                            val view = binding?.mSaveButton
                            // saveNote does not use the view, but the non-null assertion throws if
                            // the binding is gone.
                            saveNote(view!!)
                        }else{
                            // 적을 내용이 없으니 바로 나간다.
                            returnToPreviousScreen()
                        }
                    }
                    dialog.show()
                }
            }
        }
    }

    // Posts RESULT_CANCELED under REQUEST_NOTE_INPUT before popping, so a listener registered for
    // that key on the previous screen receives it once its lifecycle is started.
    private fun returnToPreviousScreen(){
        val resultBundle = Bundle().apply {
            putInt(ExpenseItemKeys.RESULT, Activity.RESULT_CANCELED)  //  결과값
        }
        setFragmentResult("REQUEST_NOTE_INPUT", resultBundle)

        findNavController().navigateUp()
    }

    private fun setupListeners() {

    }

    private fun disableAppBarScroll() {
        Timber.d("disableScroll")
        // The cast requires the collapsing toolbar's params to be AppBarLayout.LayoutParams; a
        // null binding also makes this non-null cast throw.
        val params = binding?.mCollapsingToolbar?.layoutParams as AppBarLayout.LayoutParams
        // Clearing every scroll flag keeps the collapsing toolbar from collapsing with the
        // content.
        params.scrollFlags = 0
        // Reassigning the params is what makes the view apply the changed flags.
        binding?.mCollapsingToolbar?.layoutParams = params
    }

    override fun initialize(savedInstanceState: Bundle?) {

        // 생명주기 따르는 안전한 접근 방법
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        arguments?.let { bundle ->
            // Key Check
            if (bundle.containsKey(ExpenseItemKeys.NOTE_INFO)) {
                // On API 33 and above the typed getParcelable overload is used; older releases
                // fall back to the deprecated untyped one.
                noteInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(ExpenseItemKeys.NOTE_INFO, ExpenseItem::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<ExpenseItem>(ExpenseItemKeys.NOTE_INFO)
                    }

                // Taken right after reading, before loadNoteInput or saveNote change any field of
                // noteInfo.
                originalNoteInfo = noteInfo?.clone()

                Timber.d("mNoteInfo : $noteInfo")
            }
            // 새로운 지출 정보
            if (bundle.containsKey(ExpenseItemKeys.NEW_NOTE_INFO)) {
                // NEW_NOTE_INFO only prefills text: its title goes into the memo input and its
                // memo into the title input, the same pairing saveNote and loadNoteInput use. This
                // runs before setupViews, so when NOTE_INFO is also present, loadNoteInput
                // overwrites these values.
                val newNoteInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(ExpenseItemKeys.NEW_NOTE_INFO, ExpenseItem::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<ExpenseItem>(ExpenseItemKeys.NEW_NOTE_INFO)
                    }
                Timber.d("new noteInfo : $newNoteInfo")
                binding?.mMemoInput?.setText(newNoteInfo?.title)
                binding?.mTitleInput?.setText(newNoteInfo?.memo)
            }
        }

        setupInitialState()
        setupAppBarDefaults()
        setupListeners()
        // Must follow the argument parsing above, because loadNoteInput and the delayed cursor
        // placement branch on noteInfo.
        setupViews()

    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the listener that onPause detached.
        keyboardObserver?.setListener(this)
    }

    private fun setupViews() {

        initToolbar(binding?.mToolbar, binding?.mTitleText)
        binding?.mToolbar?.elevation = 0f

        // The banner is built only when the remove_ads preference is false or missing.
        if(!AppPrefs.getBoolean(context, "remove_ads", false)){
            loadBannerAd()
        }
        disableAppBarScroll()

        setupTextWatchers()

        setupKeyboardObserver()

        setupScrollListener()

        // Sets groupId, so it has to run before loadGroupsAndNote reads it below.
        loadNoteInput()

        // Runs 200 ms later, after loadNoteInput has set the text, and moves the cursor to the end
        // of the memo input only when editing an existing entry.
        Handler(Looper.getMainLooper()).postDelayed({
            if(noteInfo != null){
                val editable = binding?.mMemoInput?.text
                Selection.setSelection(editable, editable?.length!!)
            }
        }, 200)

        // Loads groups in the background and builds the dropdown when they arrive.
        loadGroupsAndNote()
    }

    private fun setupScrollListener() {
        // scrollY is in pixels: at 301 the arrow shows, and at 300 or less it is hidden again.
        binding?.mScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 300) {
                binding?.mScrollArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.mScrollArrow?.setVisibleArrow(View.GONE)
            }
        })
    }

    // Used for new entries and by clearForm. mHeaderAction gets today's date, and mTimeAction gets
    // the newly selected date through displayDate; both are formatted with R.string.date_format.
    private fun resetDate() {
        val now = Calendar.getInstance()
        val registrationDateText =
            AppPrefs.formatDate(now.timeInMillis, getString(R.string.date_format))
        binding?.mHeaderAction?.setText(registrationDateText)

        selectedDate = Calendar.getInstance()
        displayDate(selectedDate)
    }

    private fun setupGroupDropdown() {

        // Names are mapped in list order, so adapter position n is groupList element n, which the
        // click listener below relies on.
        val groupNames = groupList?.map { AppPrefs.getDisplayName(context, it.name) }?.toMutableList()
        // Defaults to the first name, so a null or empty groupList makes this get or the assertion
        // below throw; loadGroupsAndNote calls this only after filling the list.
        var selectedGroupName = groupNames?.get(0)
        if (selectedGroup != null){
            selectedGroupName = AppPrefs.getDisplayName(context, selectedGroup?.name!!)
        }
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            groupNames!!
        )

        val layout = binding?.mTimeLayout
        val groupSpinner =
            layout?.editText as? AutoCompleteTextView // AutoCompleteTextView로 캐스팅

        groupSpinner?.apply {
            setAdapter(adapter)
            // Passing false sets the text without filtering, so the popup does not open on its
            // own.
            setText(selectedGroupName, false) // 기본 선택 항목 설정
            // Focus is dropped whenever the popup closes.
            setOnDismissListener { clearFocus() }

            // A pick updates both the group object and groupId, so the saved color and id come
            // from the same group.
            setOnItemClickListener { _, _, position, id ->
                selectedGroup = groupList?.get(position)
                groupId = selectedGroup?.id!!
            }
        }

    }

    // Resets the three inputs, the calculation data and the date to today. groupId, selectedGroup,
    // selectedIndex and noteInfo keep their values, so after clearing an existing entry a save
    // still updates that entry.
    fun clearForm(view: View) {

        AppPrefs.hideKeyboard(context)
        calculationData = CalculationData()
        binding?.mMemoInput?.setText("")
        binding?.mTitleInput?.setText("")
        binding?.mAmountInput?.setText("")


        resetDate()


    }

    // Text is read on the calling thread. The database work runs on a new IO coroutine scope, and
    // the result and navigation are posted back on the main thread.
    fun saveNote(view: View) {

        try {
            // memo is read from the memo input and title from the title input; below they are
            // swapped, so the memo input is stored as the item's title and the title input as its
            // memo.
            val memo = binding?.mMemoInput?.text.toString()
            val title = binding?.mTitleInput?.text.toString()

            AnalyticsTracker.logEvent(context, "save", 2)

            CoroutineScope(Dispatchers.IO).launch {

                val resultJson: String = calculationData.toJsonString()

                Timber.d("resultJson : $resultJson")

                context?.let {

                    val _title = memo
                    val _memo = title
                    val amount = binding?.mAmountInput?.text?.toString()?.stripAmount()?.toDoubleOrNull() ?: 0.0


                    // A local copy of the field, so the smart cast holds inside the block and the
                    // same reference picks the result keys at the end.
                    val noteInfo = noteInfo

                    var isSaved = false
                        // Update path: the existing item is changed in place, including updateAt,
                        // then written by its id. isSaved stays false if no dao is available,
                        // which falls through to an insert.
                        if(noteInfo != null){
                            noteInfo.title = _title
                            noteInfo.memo = _memo
                            noteInfo.resultJson = resultJson
                            noteInfo.updateAt = Date() // 수정일자 업데이트
                            noteInfo.date = selectedDate?.time // 날짜
                            noteInfo.amount = amount
                            // Color comes from selectedGroup, which is null until
                            // loadGroupsAndNote finishes; a save before then stores a null color
                            // while groupId is already set.
                            noteInfo.color = selectedGroup?.color
                            noteInfo.groupId = groupId
                            noteInfo.categoryIndex = selectedIndex
                            Timber.d("noteInfo : $noteInfo")
                            val noteDao = DatabaseManager.getInstance(context)?.noteDao()
                            if(noteDao != null){
                                // 이 부분에서 ExpenseItem 엔터티의 ID 속성을 사용
                                noteDao.updateNote(noteInfo)

                                isSaved = true
                            }
                        }

                    // Insert path for a new entry, or for an edit whose update could not run;
                    // updateAt is not set here.
                    if(!isSaved){
                        // 지출 정보
                        val noteInfo = ExpenseItem().apply {
                            this.title = _title
                            this.memo = _memo
                            this.resultJson = resultJson
                            this.color = selectedGroup?.color
                            this.groupId = this@NoteInputFragment.groupId
                            this.categoryIndex = selectedIndex
                            date = selectedDate?.time
                            this.amount = amount
                        }
                        Timber.d("noteInfo : $noteInfo")
                        val noteDao = DatabaseManager.getInstance(context)?.noteDao()
                        val id = noteDao?.insertNote(noteInfo)
                        Timber.d("id : $id")
                    }

                    // Back on the main thread: end the analytics event, stop the back dialog from
                    // showing again, publish the result and pop the screen.
                    withContext(Dispatchers.Main){
                        AnalyticsTracker.endEvent("save")
                        backPressCount = 1

                        val resultBundle = Bundle().apply {
                            putInt(ExpenseItemKeys.RESULT, Activity.RESULT_OK)  //  결과값
                            // An edit publishes RESULT_OK with the updated item under both
                            // REQUEST_NOTE_EDIT and REQUEST_NOTE_VIEWER_EDIT, even if it fell
                            // through to an insert. A new entry publishes RESULT_OK without an
                            // item under REQUEST_NOTE_INPUT.
                            noteInfo?.let {
                                putParcelable(ExpenseItemKeys.NOTE_INFO, it)
                                setFragmentResult("REQUEST_NOTE_EDIT", this)
                                setFragmentResult("REQUEST_NOTE_VIEWER_EDIT", this)
                                Timber.d("REQUEST_NOTE_EDIT.")
                            } ?: run {
                                setFragmentResult("REQUEST_NOTE_INPUT", this)
                                Timber.d("REQUEST_NOTE_INPUT.")
                            }
                        }

                        findNavController().navigateUp()
                    }

                }
            }
        }catch (e: Exception){
            // Ends the save event if reading the inputs or launching the coroutine throws.
            e.printStackTrace()
            AnalyticsTracker.endEvent("save")
        }


    }

    // When editing, copies the item's group, category index, texts and formatted amount into the
    // fields and inputs, and moves selectedDate to the item's date. For a new entry, picks the
    // default group and shows today's date.
    private fun loadNoteInput() {
        noteInfo?.also {

            groupId = it.groupId
            selectedIndex = it.categoryIndex

            binding?.mMemoInput?.setText(it.title)
            binding?.mTitleInput?.setText(it.memo)
            binding?.mAmountInput?.setText(AppPrefs.formatAmount(it.amount))

            val now = Calendar.getInstance()
            val registrationDateText =
                AppPrefs.formatDate(now.timeInMillis, getString(R.string.date_format))
            binding?.mHeaderAction?.setText(registrationDateText)

            // Sets the Calendar's time to the stored date; refreshDateAsync then shows it in
            // mTimeAction.
            selectedDate?.time = it.date
            refreshDateAsync()

            // selectedIndex must lie inside R.array.note_error, or this lookup throws.
            val error = resources.getStringArray(R.array.note_error)
            binding?.mDateAction?.setText(error[selectedIndex])
        }?: run {

            // Runs on the calling thread. A default group with id 1 is replaced by the group with
            // id 2, and groupId keeps its previous value if no group is returned.
            var defaultGroup = DatabaseManager.getInstance(context)?.groupDao()?.getDefaultGroup()
            if(defaultGroup != null && defaultGroup.id == 1L){
                defaultGroup = DatabaseManager.getInstance(context)?.groupDao()?.getGroupById(2) // 기본 값
            }
            if(defaultGroup != null){
                groupId = defaultGroup.id
            }

            val error = resources.getStringArray(R.array.note_error)
            binding?.mDateAction?.setText(error[selectedIndex])

            resetDate()
        }
    }

    private fun loadGroupsAndNote() {
        // Loads every group, resolves selectedGroup from groupId, then builds the dropdown on the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val databaseManager = DatabaseManager.getInstance(context)

            groupList = databaseManager?.groupDao()?.getAllGroups() as MutableList<GroupInfo>?

            if(noteInfo != null){
                selectedGroup = DatabaseManager.getInstance(context)?.groupDao()?.getGroupById(groupId)
                // For an edited entry whose group ValueChecks reports invalid, the group with id 2
                // is shown instead; groupId itself is left as it was.
                if(ValueChecks.isInvalid(selectedGroup)){
                    selectedGroup = DatabaseManager.getInstance(context)?.groupDao()?.getGroupById(2)
                }
            }else {
                selectedGroup = DatabaseManager.getInstance(context)?.groupDao()?.getGroupById(groupId)
                if (ValueChecks.isInvalid(selectedGroup)) {
                    // For a new entry the fallback is the first group in the list, so at least one
                    // group must exist.
                    selectedGroup = groupList?.get(0)
                }
            }

            withContext(Dispatchers.Main){
                setupGroupDropdown()
            }

        }
    }

    // Each of the three inputs gets the same pair: a text watcher and a focus listener that
    // requests a layout pass on gaining focus and clears focus on losing it.
    private fun setupTextWatchers() {

        // 작성자
        binding?.mMemoInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {

            }
        })
        // 작성자
        binding?.mMemoInput?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // EditText가 포커스를 얻었을 때 실행할 코드
                binding?.mMemoInput?.requestLayout()
            } else {
                binding?.mMemoInput?.clearFocus()
            }
        }
        // 제목
        binding?.mTitleInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding?.mTitleInput?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // EditText가 포커스를 얻었을 때 실행할 코드
                binding?.mTitleInput?.requestLayout()
            } else {
                binding?.mTitleInput?.clearFocus()
            }
        }
        // 번호
        binding?.mAmountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
            }

        })
        binding?.mAmountInput?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // EditText가 포커스를 얻었을 때 실행할 코드
                binding?.mAmountInput?.requestLayout()
            } else {
                binding?.mAmountInput?.clearFocus()
            }
        }
    }

    fun showDatePicker(view: View) {
        context?.apply {

            // The dialog starts at a clone of selectedDate, or at now when ValueChecks reports it
            // invalid; the clone is a separate Calendar from the field.
            val initialDate = if(ValueChecks.isInvalid(selectedDate)) {
                Calendar.getInstance()
            } else {
                selectedDate?.clone() as Calendar
            }

            val datePickerDialog = MaterialDialog(this).apply {
                datePicker(currentDate = initialDate) { _, date ->
                    val registrationDateText = AppPrefs.formatDate(date.timeInMillis,
                        getString(R.string.date_format)
                    )!!
                    Timber.d("registrationDateText : $registrationDateText")

                    // The picked Calendar replaces the field, and its formatted text goes into
                    // mTimeAction, the same view displayDate writes.
                    selectedDate = date
                    binding?.mTimeAction?.setText(registrationDateText)
                }
            }

            datePickerDialog.show()
        }
    }

    fun showNumberPicker(view: View) {

        // The list opens at selectedIndex; picking the item that was already selected leaves the
        // field and the label unchanged.
        val initialSelection = selectedIndex

        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.selection)
        dialog.listItemsSingleChoice(R.array.note_error,
            initialSelection = initialSelection,
            selection = { _, index, text ->
                Timber.d("index : %d, text : %s", index, text)
                if (initialSelection != index) {
                    selectedIndex = index

                    val error = resources.getStringArray(R.array.note_error)
                    binding?.mDateAction?.setText(error[selectedIndex])


                }
            })
        // OK only closes the dialog; the selection lambda above does the update.
        dialog.positiveButton(android.R.string.ok) { }
        dialog.negativeButton(android.R.string.cancel)
        dialog.show()
    }

    private fun setupKeyboardObserver() {
        keyboardObserver = KeyboardObserver(activity)

        // Observer 등록
        Handler(Looper.getMainLooper()).post {
            keyboardObserver?.start()
            keyboardObserver?.setListener(this)
        }
    }

    override fun onKeyboardHeightChanged(height: Int, added: Int) {
        Timber.d("onKeyboardHeightChanged height : $height")
        // 키보드 높이가 변경될 때 실행되는 함수

        if(height <= 0){
            AppPrefs.hideKeyboard(requireContext())
        }
    }

    private fun displayDate(calendar: Calendar?)
    {
        // Also assigns selectedDate, so a caller passing a different Calendar replaces the field;
        // formatDate's result is asserted non-null.
        selectedDate = calendar
        val registrationDateText = AppPrefs.formatDate(calendar?.timeInMillis, getString(R.string.date_format))!!
        binding?.mTimeAction?.setText(registrationDateText)
    }

    private fun refreshDateAsync()
    {
        // Moves to IO only to check that the fragment still has a context, then shows selectedDate
        // on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            context?.let {
                withContext(Dispatchers.Main){
                    displayDate(selectedDate)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        AppPrefs.hideKeyboard(activity)

        // Pairs with onResume, so no keyboard events reach this fragment while it is paused.
        keyboardObserver?.setListener(null)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the observer that setupKeyboardObserver started.
        keyboardObserver?.close()
    }

    // Builds a banner ad inside mLayoutRoot; nothing happens when the fragment has no context.
    private fun loadBannerAd(){
        context?.run {

            // 이중추가 방지
            binding?.mLayoutRoot?.removeAllViews()

            // 광고설정 뷰
            val adView = AdView(this)
            // Every callback here only logs.
            adView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked()
                    Timber.d("onAdClicked")
                }

                override fun onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    super.onAdClosed()
                    Timber.d("onAdClosed")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(adError)
                    Timber.d("onAdFailedToLoad")
                }

                override fun onAdImpression() {
                    // Code to be executed when an impression is recorded
                    // for an ad.
                    super.onAdImpression()
                    Timber.d("onAdImpression")
                }

                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded()
                    Timber.d("onAdLoaded")
                }

                override fun onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    super.onAdOpened()
                    Timber.d("onAdOpened")
                }
            }

            // Size and unit id come from AppPrefs; the unit id is looked up under
            // admob_banner_ad_unitId.
            adView.setAdSize(AppPrefs.getAdSize(requireActivity()))
            adView.setAdUnitId(
                AppPrefs.getAdUnitId(this, "admob_banner_ad_unitId")
            )

            // 중앙정렬
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These RelativeLayout params center the banner when mLayoutRoot is a RelativeLayout.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

            binding?.mLayoutRoot?.addView(adView, layoutParams)
            val adRequest: AdRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)


        }
    }

}
