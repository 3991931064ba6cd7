/*
 * Seeds the category table from a JSON document kept in app preferences. The work runs on a
 * background coroutine: it reads the stored string, parses it into a tree, compares the document's
 * version with the caller's, and only then turns the "categories" array into GroupInfo rows and
 * inserts them through the Room DAO. A forced run skips the version check and leaves the saved
 * version alone.
 */
package com.meldatro.apps.foodexpenseaccountbook.manager

import android.content.Context
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.AppPrefs
import common.utils.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RecipeManager {

    @JvmOverloads
    fun initCategoryDB(context: Context?, version : Int = 0, isForce : Boolean = false) {

        // The job starts in a new IO-dispatcher scope tied to no lifecycle, so the function
        // returns at once and callers cannot wait for the insert to finish.
        CoroutineScope(Dispatchers.IO).launch {

            var categories: ArrayList<GroupInfo>? = ArrayList()

            if(context == null)
                return@launch


            val jsonString =
                AppPrefs.getString(
                    context,
                    R.string.key_category_response_data
                )

            with(JsonUtils.getInstance()?.readTree(jsonString)) {
                if(this == null)
                    return@launch

                // A missing or null "version" counts as 1; for example, a call with version 1
                // against a document without a version key does nothing.
                val jsonVersion = if(hasNonNull("version"))  this["version"].intValue() else 1

                if(isForce || version < jsonVersion){
                    // Replace the stored categories with the bundled list
                    if(hasNonNull("categories")) {
                        // The array node is turned back into text and read as a typed list, so
                        // GroupInfo's ignoreUnknown setting drops any extra keys.
                        categories = JsonUtils.getInstance()?.readValue(
                            this["categories"].toString(),
                            object : TypeReference<ArrayList<GroupInfo>>() {}
                        )

                        DatabaseManager.getDatabase(context)?.groupDao()?.insertAll(categories!!)

                        // Only non-forced loads record jsonVersion under CATEGORY_DB_INFO_VERSION.
                        if (!isForce)
                            AppPrefs.putInt(
                                context, "CATEGORY_DB_INFO_VERSION",
                                jsonVersion
                            )
                    }
                }
            }
        }

    }

}
