package helper

import androidx.appcompat.app.AppCompatDelegate

/** Applies the theme chosen in the settings (values of R.array.theme_index). */
object ThemeManager {
    @JvmField
    val instance = this

    /**
     * Any value other than "light" or "dark", including null-like or unknown strings, follows the
     * system.
     */
    fun applyTheme(theme: String) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
