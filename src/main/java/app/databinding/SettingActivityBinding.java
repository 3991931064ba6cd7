/*
 * Binds the settings screen. It resolves 21 view slots, feeds nine to AbstractSettingBinding,
 * keeps twelve more here, routes eleven tappable items to SettingActivity handlers and shows the
 * view model's budget LiveData in budgetText. mDirtyFlags, guarded by synchronized(this), uses 0x1
 * for a budget value change, 0x2 for a new activity, 0x4 for a new view model and 0x8 for the
 * initial full bind. executeBindings clears those bits and re-reads and re-registers the budget
 * when 0x1, 0x4 or 0x8 is set. It attaches listeners, footer text and version text only on 0x8.
 */
package app.databinding;

import android.view.View;

import app.expense.generated.callback.OnClickListener;
import common.utils.AppUtils;
import common.utils.BindingAdapters;
import constants.AppConstants;

public class SettingActivityBinding extends AbstractSettingBinding implements OnClickListener.ClickHandler {
    /**
     * The ids map to slots 15 to 20. Slots 1 to 14 are tagged views whose tags the constructor
     * clears, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296933, 15);
        sViewsWithIds.put(2131296934, 16);
        sViewsWithIds.put(2131296813, 17);
        sViewsWithIds.put(2131296885, 18);
        sViewsWithIds.put(2131296531, 19);
        sViewsWithIds.put(2131296957, 20);
    }
    /**
     * All bits set means the binding reports pending from the moment it exists; invalidateAll, the
     * constructor's last step, narrows this to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView removeAdsItem;
    public final android.widget.TextView shareItem;
    public final android.widget.TextView sendEmailItem;
    public final android.widget.TextView blogItem;
    public final android.widget.TextView privacyPolicyItem;
    public final android.widget.LinearLayout foodBudgetItem;
    public final android.widget.LinearLayout themeItem;
    public final android.widget.LinearLayout languageItem;
    public final android.widget.TextView footerText;
    public final android.widget.TextView backupItem;
    public final android.widget.TextView moreAppsItem;
    public final android.widget.TextView ratingItem;
    // listeners
    public final View.OnClickListener ratingClickListener;
    public final View.OnClickListener backupClickListener;
    public final View.OnClickListener themeClickListener;
    public final View.OnClickListener removeAdsClickListener;
    public final View.OnClickListener sendEmailClickListener;
    public final View.OnClickListener blogClickListener;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener moreAppsClickListener;
    public final View.OnClickListener languageClickListener;
    public final View.OnClickListener foodBudgetClickListener;
    public final View.OnClickListener privacyPolicyClickListener;

    public SettingActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots cover indices 0 to 20. Every index up to 20 is read below, so a smaller count
        // fails with an out-of-range index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    public SettingActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches slot 0, the observed budget in onFieldChange and updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            );
        this.removeAdsItem = (android.widget.TextView) bindings[1];
        // Each setTag(null) clears the binding marker on a tagged view after mapBindings has found
        // it.
        this.removeAdsItem.setTag(null);
        this.shareItem = (android.widget.TextView) bindings[10];
        this.shareItem.setTag(null);
        this.sendEmailItem = (android.widget.TextView) bindings[11];
        this.sendEmailItem.setTag(null);
        this.blogItem = (android.widget.TextView) bindings[12];
        this.blogItem.setTag(null);
        this.privacyPolicyItem = (android.widget.TextView) bindings[13];
        this.privacyPolicyItem.setTag(null);
        this.foodBudgetItem = (android.widget.LinearLayout) bindings[2];
        this.foodBudgetItem.setTag(null);
        this.themeItem = (android.widget.LinearLayout) bindings[3];
        this.themeItem.setTag(null);
        this.languageItem = (android.widget.LinearLayout) bindings[5];
        this.languageItem.setTag(null);
        this.footerText = (android.widget.TextView) bindings[6];
        this.footerText.setTag(null);
        this.backupItem = (android.widget.TextView) bindings[7];
        this.backupItem.setTag(null);
        this.moreAppsItem = (android.widget.TextView) bindings[8];
        this.moreAppsItem.setTag(null);
        this.ratingItem = (android.widget.TextView) bindings[9];
        this.ratingItem.setTag(null);
        // rootLayout, budgetText and versionText are the inherited views bound in this class, so
        // they are the inherited ones whose tags are cleared here.
        this.rootLayout.setTag(null);
        this.budgetText.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        ratingClickListener = new OnClickListener(this, 7);
        backupClickListener = new OnClickListener(this, 5);
        themeClickListener = new OnClickListener(this, 3);
        removeAdsClickListener = new OnClickListener(this, 1);
        sendEmailClickListener = new OnClickListener(this, 9);
        blogClickListener = new OnClickListener(this, 10);
        shareClickListener = new OnClickListener(this, 8);
        moreAppsClickListener = new OnClickListener(this, 6);
        languageClickListener = new OnClickListener(this, 4);
        foodBudgetClickListener = new OnClickListener(this, 2);
        privacyPolicyClickListener = new OnClickListener(this, 11);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending bits. 0x8 alone is enough because
                // it passes both the 0x8 and 0xd tests in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True for any set bit, so 0x2 from setActivity alone counts as pending even though
        // executeBindings then binds nothing.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 1 goes to setActivity and 6 to setViewModel; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 is not part of the 0xd mask in executeBindings(), so a new activity changes no views; taps
            // read mActivity directly.
            mDirtyFlags |= 0x2L;
        }
        // Informs property-change callbacks registered on this binding; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.activity);
        super.requestRebind();
    }
    public void setViewModel(viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x4 falls inside the 0xd mask, so the next pass reads the new view model's budget and
        // moves the slot 0 LiveData registration to it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the budget registered by updateLiveDataRegistration(0, ...) in executeBindings().
                return onChangeViewModelBudget((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBudget(androidx.lifecycle.LiveData<java.lang.String> ViewModelBudget, int fieldId) {
        // fieldId 0 is what a LiveData change reports. When this returns true, the base class
        // schedules a rebind, and that pass sees 0x1 and refreshes budgetText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId is ignored and returns false, so no rebind follows.
        return false;
    }


    @Override
    public final void onClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickRemoveAds(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickFoodBudget(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickTheme(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickLanguage(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickBackup(view);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickMoreApps(view);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickRating(view);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickShare(view);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickSendEmail(view);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickBlog(view);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity activity = mActivity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickPrivacyPolicy(view);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewmodel.SettingViewModel viewModel = mViewModel;
        java.lang.String viewModelBudgetGetValue = null;
        // Read only on the initial bind. In later passes it stays null, but it is also unused
        // then, because setTextOrHide runs only under 0x8.
        java.lang.String footerTextValue = ((dirtyFlags & 0x8L) != 0) ? AppConstants.INSTANCE.getFooterText() : null;

        // 0xd is 0x1, 0x4 and 0x8 together. Example: after setViewModel alone the flags are 0x4,
        // and 0x4 & 0xd is 0x4, so the budget is re-read. After setActivity alone they are 0x2,
        // and 0x2 & 0xd is 0, so the pass does nothing.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelBudget = null;
            if (viewModel != null) {
                // read viewModel.budget
                viewModelBudget = viewModel.getBudget();
            }
            // Runs even when viewModelBudget is null, which drops any earlier observation in slot
            // 0, so an old view model's budget no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelBudget);

            // With no view model or no budget LiveData the value stays null, and that null is
            // passed to setBudgetText below.
            if (viewModelBudget != null) {
                // read viewModel.budget.getValue()
                viewModelBudgetGetValue = viewModelBudget.getValue();
            }
        }
        // Listeners, footer and version are set once per full invalidation; later budget or view
        // model changes leave them untouched.
        if ((dirtyFlags & 0x8L) != 0) {
            this.removeAdsItem.setOnClickListener(removeAdsClickListener);
            this.shareItem.setOnClickListener(shareClickListener);
            this.sendEmailItem.setOnClickListener(sendEmailClickListener);
            this.blogItem.setOnClickListener(blogClickListener);
            this.privacyPolicyItem.setOnClickListener(privacyPolicyClickListener);
            this.foodBudgetItem.setOnClickListener(foodBudgetClickListener);
            this.themeItem.setOnClickListener(themeClickListener);
            this.languageItem.setOnClickListener(languageClickListener);
            BindingAdapters.setTextOrHide(this.footerText, footerTextValue);
            this.backupItem.setOnClickListener(backupClickListener);
            this.moreAppsItem.setOnClickListener(moreAppsClickListener);
            this.ratingItem.setOnClickListener(ratingClickListener);
            // The version text is rebuilt from the root view's context on each full bind: the
            // literal prefix followed by AppUtils.getAppVersion's result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, "ver " + AppUtils.getAppVersion(getRoot().getContext()));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same 0xd mask as the read above, so budgetText always receives the value
            // read in this pass, including null.
            BindingAdapters.setBudgetText(this.budgetText, viewModelBudgetGetValue);
        }
    }
}
