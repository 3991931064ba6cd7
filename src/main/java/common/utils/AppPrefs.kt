/*
 * Wraps one private SharedPreferences file, named after the package plus _preferences, behind
 * typed static getters and putters, and gathers stateless helpers for the keyboard, toasts,
 * clipboard, sharing, store links, colours, amounts, dates and resource-keyed names. Every
 * preference call goes through prefs, so a null context throws there. Writes use apply, which
 * updates memory at once and saves to disk in the background.
 */
package common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.gms.ads.AdSize
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/** The app's preferences, and the small text, screen and sharing helpers that the screens share. */
object AppPrefs {
    /**
     * The !! turns a null context into a NullPointerException for every preference getter and
     * putter.
     */
    private fun prefs(context: Context?) =
        context!!.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context?, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    /** The text of a string resource (the app's bundled data). */
    @JvmStatic
    fun getString(context: Context?, @StringRes resId: Int): String? = context?.getString(resId)

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getInt(context: Context?, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    @JvmStatic
    fun putInt(context: Context?, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context?, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /** Writes pending preference changes out. */
    @JvmStatic
    fun release(context: Context?) {
        // A null context is skipped here, while the other preference calls throw on it.
        context?.let { prefs(it).edit().commit() }
    }

    /** The ad unit id kept as a string resource of that name. */
    @JvmStatic
    fun getAdUnitId(context: Context, name: String): String =
        context.getString(context.resources.getIdentifier(name, "string", context.packageName))

    /** An adaptive banner as wide as the screen. */
    @JvmStatic
    fun getAdSize(activity: Activity): AdSize {
        val metrics = activity.resources.displayMetrics
        // Converts the screen width from pixels to dp, the unit the adaptive banner call takes,
        // e.g. 1080 px at density 2.625 gives 411 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
    }

    /**
     * toInt rounds toward zero, e.g. 1.5 dp at density 3 is 4.5 px, giving 4.
     */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context!!.resources.displayMetrics).toInt()

    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        // Focus is requested first so the keyboard has a view to type into; a null view or context
        // does nothing.
        view?.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?) {
        // Only an activity has a focused view; any other context, or no focus, returns without
        // hiding.
        val view = (context as? Activity)?.currentFocus ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    @JvmStatic
    fun shareText(context: Context?, title: String?, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser title may be null; a null context skips the share.
        context?.startActivity(Intent.createChooser(intent, title))
    }

    @JvmStatic
    fun shareText(context: Context?, text: String?) = shareText(context, null, text)

    /** The app's page in the store. */
    @JvmStatic
    fun rate(activity: Activity) {
        openStore(activity, "details?id=" + activity.packageName)
    }

    /** The developer's other apps in the store. */
    @JvmStatic
    fun openMoreApps(activity: Activity, byDeveloper: Boolean) {
        openStore(activity, if (byDeveloper) "developer?id=Meldatro" else "search?q=pub:Meldatro")
    }

    /**
     * Tries the store app's market scheme first and, when no app handles it, the same path on the
     * store's website.
     */
    private fun openStore(activity: Activity, path: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$path")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$path")))
        }
    }

    /**
     * Weighted luminance with weights 0.299, 0.587 and 0.114, e.g. pure blue (0,0,255) scores
     * 29.07, below 128, so it counts as dark, while pure green scores 149.7 and does not.
     */
    @JvmStatic
    fun isDarkColor(color: Int): Boolean =
        (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) < 128

    /**
     * Each channel is drawn from 0 to 255, and Color.rgb makes the colour fully opaque.
     */
    @JvmStatic
    fun getRandomColor(): Int = Color.rgb(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))

    /** An amount with grouping separators, such as 12,500. */
    @JvmStatic
    fun formatAmount(amount: Double?): String = DecimalFormat("#,##0.##").format(amount ?: 0.0)

    /**
     * A null time gives an empty string; formatting uses the device's default locale.
     */
    @JvmStatic
    fun formatDate(millis: Long?, pattern: String?): String =
        if (millis == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /**
     * Removes leading and trailing whitespace only.
     */
    @JvmStatic
    fun formatText(text: String): String = text.trim()

    /** The name shown for a category: a stored resource key such as text_for_entire is translated. */
    @JvmStatic
    fun getDisplayName(context: Context?, name: String?): String {
        // A null name gives an empty string; with no context the name is returned as stored.
        if (context == null || name == null) return name ?: ""
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        // A name that matches no string resource (id 0) is shown as it is, so names typed by the
        // user pass through unchanged.
        return if (resId != 0) context.getString(resId) else name
    }
}
