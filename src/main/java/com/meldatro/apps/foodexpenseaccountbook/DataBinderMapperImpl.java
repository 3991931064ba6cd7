/*
 * Maps this app's layout resource ids to their data-binding classes, so a view inflated from one
 * of these layouts can be given its binding object. The static table INSTANCE turns each R.layout
 * id into a local index from 1 to 23. getDataBinder switches on that index, checks the root view's
 * tag against the one "layout/<name>_0" string accepted for that layout, and constructs the
 * matching binding. getLayoutId runs the other way, from tag string to R.layout id, and
 * convertBrIdToString turns a binding variable id into its name. Ids and tags that are not in the
 * tables give null or 0 instead of an exception. collectDependencies lists the AndroidX
 * base-adapters mapper as the one other mapper this one depends on.
 */
package com.meldatro.apps.foodexpenseaccountbook;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.ActivityBackupBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.AmountInputBindingImpl;
import app.databinding.ClearableInputBindingImpl;
import app.databinding.ExpenseItemBindingImpl;
import app.databinding.GroupItemBindingImpl;
import app.databinding.ImageLayoutsBindingImpl;
import app.databinding.ItemCardBinding;
import app.databinding.ItemNoteBinding;
import app.databinding.MainFragmentBinding;
import app.databinding.NativeAdBindingImpl;
import app.databinding.NoteInputFragmentBinding;
import app.databinding.NoteViewerFragmentBinding;
import app.databinding.ProgressButtonBindingImpl;
import app.databinding.RecipeItemBindingImpl;
import app.databinding.RemoveAdsActivityBinding;
import app.databinding.SearchBarBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.SettingActivityBinding;
import app.databinding.StatisticsBinding;
import app.databinding.StatisticsBindingImpl;
import app.databinding.TitleCardBindingImpl;
import app.databinding.WebViewActivityBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices used as the switch cases in getDataBinder. They start at 1 because
     * SparseIntArray.get returns 0 for a key that was never put, so 0 has to mean "not a layout of
     * this app". A new constant must not reuse 0 or an existing value, or two layouts would land
     * in the same case.
     */
    private static final int LAYOUT_ACTIVITYBACKUP = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYREMOVEADS = 3;
    private static final int LAYOUT_ACTIVITYSETTING = 4;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 5;
    private static final int LAYOUT_FRAGMENTMAIN = 6;
    private static final int LAYOUT_FRAGMENTNOTEINPUT = 7;
    private static final int LAYOUT_FRAGMENTNOTEVIEWER = 8;
    private static final int LAYOUT_FRAGMENTSEARCH = 9;
    private static final int LAYOUT_FRAGMENTSTATISTICS = 10;
    private static final int LAYOUT_VIEWFOODBUDGETINPUT = 11;
    private static final int LAYOUT_VIEWGROUPSINPUT = 12;
    private static final int LAYOUT_VIEWNATIVEAD = 13;
    private static final int LAYOUT_VIEWSCROLLARROW = 14;
    private static final int LAYOUT_VIEWSEARCH = 15;
    private static final int LAYOUT_VIEWHOLDEREMPTY = 16;
    private static final int LAYOUT_VIEWHOLDERGROUP = 17;
    private static final int LAYOUT_VIEWHOLDERMORE = 18;
    private static final int LAYOUT_VIEWHOLDERNATIVEAD = 19;
    private static final int LAYOUT_VIEWHOLDERNOTE = 20;
    private static final int LAYOUT_VIEWHOLDERNOTETIMEVIEWER = 21;
    private static final int LAYOUT_VIEWHOLDERNOTEVIEWER = 22;
    private static final int LAYOUT_VIEWHOLDERSTATISTICS = 23;

    /**
     * R.layout id to local index. It is public and static, filled once by the static block below
     * and only read after that.
     */
    public static final SparseIntArray INSTANCE;

    static {
        // The initial capacity passed here is 23, the value of the last index. That equals the
        // number of entries, so the array does not have to grow while the block fills it.
        SparseIntArray sparseIntArray = new SparseIntArray(LAYOUT_VIEWHOLDERSTATISTICS);
        INSTANCE = sparseIntArray;
        // Adding a layout takes four matching edits: a new index constant, a put here, a case in
        // getDataBinder that checks the tag and builds the binding, and the same tag string in
        // InnerLayoutIdLookup. If the put is missing, getDataBinder quietly returns null for that
        // layout.
        sparseIntArray.put(R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
        INSTANCE.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INSTANCE.put(R.layout.activity_remove_ads, LAYOUT_ACTIVITYREMOVEADS);
        INSTANCE.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INSTANCE.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INSTANCE.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INSTANCE.put(R.layout.fragment_note_input, LAYOUT_FRAGMENTNOTEINPUT);
        INSTANCE.put(R.layout.fragment_note_viewer, LAYOUT_FRAGMENTNOTEVIEWER);
        INSTANCE.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INSTANCE.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
        INSTANCE.put(R.layout.view_food_budget_input, LAYOUT_VIEWFOODBUDGETINPUT);
        INSTANCE.put(R.layout.view_groups_input, LAYOUT_VIEWGROUPSINPUT);
        INSTANCE.put(R.layout.view_native_ad, LAYOUT_VIEWNATIVEAD);
        INSTANCE.put(R.layout.view_scroll_arrow, LAYOUT_VIEWSCROLLARROW);
        INSTANCE.put(R.layout.view_search, LAYOUT_VIEWSEARCH);
        INSTANCE.put(R.layout.viewholder_empty, LAYOUT_VIEWHOLDEREMPTY);
        INSTANCE.put(R.layout.viewholder_group, LAYOUT_VIEWHOLDERGROUP);
        INSTANCE.put(R.layout.viewholder_more, LAYOUT_VIEWHOLDERMORE);
        INSTANCE.put(R.layout.viewholder_native_ad, LAYOUT_VIEWHOLDERNATIVEAD);
        INSTANCE.put(R.layout.viewholder_note, LAYOUT_VIEWHOLDERNOTE);
        INSTANCE.put(R.layout.viewholder_note_time_viewer, LAYOUT_VIEWHOLDERNOTETIMEVIEWER);
        INSTANCE.put(R.layout.viewholder_note_viewer, LAYOUT_VIEWHOLDERNOTEVIEWER);
        INSTANCE.put(R.layout.viewholder_statistics, LAYOUT_VIEWHOLDERSTATISTICS);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added on the next line.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For a layout id that was never put, SparseIntArray.get gives 0. The check below then
        // skips both the tag test and the switch, and the method returns null.
        int localizedLayoutId = INSTANCE.get(i);
        if (localizedLayoutId > 0) {
            // The tag on the root view names the layout and variant it was inflated from. For a
            // layout known to this mapper, a missing tag is treated as an error rather than a
            // miss.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case accepts exactly one tag string. A tag from another layout, or another
            // variant suffix, throws IllegalArgumentException with the received tag instead of
            // returning null, so a view that does not match its layout id fails at once. Example:
            // R.layout.activity_backup maps to index 1, so a view tagged
            // "layout/activity_backup_0" yields an ActivityBackupBinding, while a view tagged
            // "layout/activity_main_0" passed with that same id throws.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYBACKUP:
                    if ("layout/activity_backup_0".equals(tag)) {
                        return new ActivityBackupBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYREMOVEADS:
                    if ("layout/activity_remove_ads_0".equals(tag)) {
                        return new RemoveAdsActivityBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_remove_ads is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSETTING:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingActivityBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYWEBVIEW:
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new WebViewActivityBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMAIN:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new MainFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTNOTEINPUT:
                    if ("layout/fragment_note_input_0".equals(tag)) {
                        return new NoteInputFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_note_input is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTNOTEVIEWER:
                    if ("layout/fragment_note_viewer_0".equals(tag)) {
                        return new NoteViewerFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_note_viewer is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSEARCH:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSTATISTICS:
                    if ("layout/fragment_statistics_0".equals(tag)) {
                        return new StatisticsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
                case LAYOUT_VIEWFOODBUDGETINPUT:
                    if ("layout/view_food_budget_input_0".equals(tag)) {
                        return new AmountInputBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_food_budget_input is invalid. Received: " + tag);
                case LAYOUT_VIEWGROUPSINPUT:
                    if ("layout/view_groups_input_0".equals(tag)) {
                        return new ClearableInputBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_groups_input is invalid. Received: " + tag);
                case LAYOUT_VIEWNATIVEAD:
                    if ("layout/view_native_ad_0".equals(tag)) {
                        return new NativeAdBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_native_ad is invalid. Received: " + tag);
                case LAYOUT_VIEWSCROLLARROW:
                    if ("layout/view_scroll_arrow_0".equals(tag)) {
                        return new ImageLayoutsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_scroll_arrow is invalid. Received: " + tag);
                case LAYOUT_VIEWSEARCH:
                    if ("layout/view_search_0".equals(tag)) {
                        return new SearchBarBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
                case LAYOUT_VIEWHOLDEREMPTY:
                    if ("layout/viewholder_empty_0".equals(tag)) {
                        return new RecipeItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_empty is invalid. Received: " + tag);
                case LAYOUT_VIEWHOLDERGROUP:
                    if ("layout/viewholder_group_0".equals(tag)) {
                        return new GroupItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_group is invalid. Received: " + tag);
                case LAYOUT_VIEWHOLDERMORE:
                    if ("layout/viewholder_more_0".equals(tag)) {
                        return new ProgressButtonBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_more is invalid. Received: " + tag);
                case LAYOUT_VIEWHOLDERNATIVEAD:
                    if ("layout/viewholder_native_ad_0".equals(tag)) {
                        return new TitleCardBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_native_ad is invalid. Received: " + tag);
                case LAYOUT_VIEWHOLDERNOTE:
                    if ("layout/viewholder_note_0".equals(tag)) {
                        return new ExpenseItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_note is invalid. Received: " + tag);
                case LAYOUT_VIEWHOLDERNOTETIMEVIEWER:
                    if ("layout/viewholder_note_time_viewer_0".equals(tag)) {
                        return new ItemNoteBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_note_time_viewer is invalid. Received: " + tag);
                case LAYOUT_VIEWHOLDERNOTEVIEWER:
                    if ("layout/viewholder_note_viewer_0".equals(tag)) {
                        return new ItemCardBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_note_viewer is invalid. Received: " + tag);
                case LAYOUT_VIEWHOLDERSTATISTICS:
                    if ("layout/viewholder_statistics_0".equals(tag)) {
                        return new StatisticsBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_statistics is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is not in INSTANCE, because every case in the switch
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The multi-root overload never builds a binding. It returns null for a null or empty
        // array, for a layout id not in INSTANCE, or when the first view has a tag. It throws only
        // when the layout is known, the array has a first view and that view has no tag.
        if (viewArr == null || viewArr.length == 0 || INSTANCE.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 6, so an unknown id gives null
        // rather than an exception.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once. An unknown tag reaches the map, gets null back and is also
        // turned into 0, so a caller cannot tell the two cases apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Binding variable ids 0 to 6 and their names. Keeping them in a nested class means the table
     * is built only when convertBrIdToString first touches sKeys, not when the mapper class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 7 equals the number of entries put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "fragment");
            sKeys.put(3, "item");
            sKeys.put(4, "view");
            sKeys.put(5, "holder");
            sKeys.put(6, "viewModel");
        }
    }

    /**
     * The reverse of the tag checks in getDataBinder: each of the 23 keys is the same tag string
     * one switch case compares against, mapped to its R.layout id. Like InnerBrLookup, it is built
     * on first use, here the first getLayoutId call with a non-null tag. A tag added to the switch
     * but not here makes getLayoutId return 0 for that layout.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A HashMap asked for capacity 23 rounds up to 32 buckets, with a resize threshold of 24
         * at the default load factor, so the 23 entries go in without a rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

        static {
            sKeys.put("layout/activity_backup_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.activity_backup);
            sKeys.put("layout/activity_main_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.activity_main);
            sKeys.put("layout/activity_remove_ads_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.activity_remove_ads);
            sKeys.put("layout/activity_setting_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.activity_setting);
            sKeys.put("layout/activity_webview_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.activity_webview);
            sKeys.put("layout/fragment_main_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.fragment_main);
            sKeys.put("layout/fragment_note_input_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.fragment_note_input);
            sKeys.put("layout/fragment_note_viewer_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.fragment_note_viewer);
            sKeys.put("layout/fragment_search_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.fragment_search);
            sKeys.put("layout/fragment_statistics_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.fragment_statistics);
            sKeys.put("layout/view_food_budget_input_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.view_food_budget_input);
            sKeys.put("layout/view_groups_input_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.view_groups_input);
            sKeys.put("layout/view_native_ad_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.view_native_ad);
            sKeys.put("layout/view_scroll_arrow_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.view_scroll_arrow);
            sKeys.put("layout/view_search_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.view_search);
            sKeys.put("layout/viewholder_empty_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_empty);
            sKeys.put("layout/viewholder_group_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_group);
            sKeys.put("layout/viewholder_more_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_more);
            sKeys.put("layout/viewholder_native_ad_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_native_ad);
            sKeys.put("layout/viewholder_note_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_note);
            sKeys.put("layout/viewholder_note_time_viewer_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_note_time_viewer);
            sKeys.put("layout/viewholder_note_viewer_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_note_viewer);
            sKeys.put("layout/viewholder_statistics_0", com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_statistics);
        }
    }
}
