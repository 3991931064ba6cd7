/*
 * Forwards messages to Timber: log and debug at debug level, error with its throwable.
 */
package logging

import timber.log.Timber

/** The app's debug log. */
object Logger {
    @JvmStatic
    fun log(msg: String?) {
        Timber.d(msg)
    }

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Timber.d(format, *args)
    }

    @JvmStatic
    fun debug(msg: String?) = log(msg)

    @JvmStatic
    fun error(e: Throwable?, msg: String?) {
        Timber.e(e, msg)
    }
}
