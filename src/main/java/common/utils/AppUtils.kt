/*
 * Reads the installed package's version name, or an empty string when none is set.
 */
package common.utils

import android.content.Context

object AppUtils {

    @JvmStatic
    fun getAppVersion(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
