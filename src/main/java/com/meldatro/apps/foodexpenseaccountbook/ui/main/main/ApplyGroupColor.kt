/*
 * Tints the main screen's filter icon and navigation header with a group's stored color string,
 * then sets the add button text and menu icon to white or black so they contrast with it. The work
 * runs on the Main dispatcher because it touches views, so callers may invoke it from any
 * dispatcher.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import app.databinding.AbstractMainFragmentBinding
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo
import common.utils.AppPrefs
import common.utils.BindingAdapters
import androidx.core.content.ContextCompat

suspend fun applyGroupColor(groupInfo: GroupInfo?, mainFragment: MainFragment) {
    withContext(Dispatchers.Main) {
        // A null group or a null or empty color skips everything, leaving the current tints
        // unchanged.
        if (!TextUtils.isEmpty(groupInfo?.color)) {
            // A string that Color.parseColor cannot read throws here and ends the coroutine with
            // an exception.
            val color = Color.parseColor(groupInfo?.color)
            // The not-null assertions throw if the binding or these views are null, for example
            // after the fragment's view is gone.
            BindingAdapters.setTint(mainFragment.binding?.filterIcon!!, color)
            mainFragment.binding?.navHeader!!.backgroundTintList =
                ColorStateList.valueOf(color)

            //대비되는 글씨 색상 설정.
            if (AppPrefs.isDarkColor(color)) {
                // Only AppPrefs.isDarkColor picks the branch; both branches apply the chosen color
                // to the same two views.
                val fontColor = ContextCompat.getColor(mainFragment.requireContext(), android.R.color.white)
                mainFragment.binding?.addButton?.setTextColor(fontColor)
                mainFragment.binding?.menuIcon?.imageTintList =
                    ColorStateList.valueOf(fontColor)
            } else {
                val fontColor = ContextCompat.getColor(mainFragment.requireContext(), android.R.color.black)
                mainFragment.binding?.addButton?.setTextColor(fontColor)
                mainFragment.binding?.menuIcon?.imageTintList =
                    ColorStateList.valueOf(fontColor)
            }
        }
    }
}
