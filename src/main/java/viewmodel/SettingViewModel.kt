/*
 * Exposes the stored budget as LiveData and passes theme choices to ThemeManager.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.utils.AppPrefs
import helper.ThemeManager

class SettingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read once here from FOOD_BUDGET_1 with "0" as fallback; nothing in this class sets it again.
     */
    private val budget = MutableLiveData<String>(AppPrefs.getString(application, "FOOD_BUDGET_1", "0"))

    fun getBudget(): LiveData<String> = budget

    fun changeTheme(theme: String) {
        ThemeManager.applyTheme(theme)
    }
}
