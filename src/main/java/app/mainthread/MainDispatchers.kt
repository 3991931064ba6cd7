@file:JvmName("MainDispatchers")

package app.mainthread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Null when building the main-thread Handler throws, so callers must handle a missing dispatcher.
 */
@JvmField
val mainDispatcher: HandlerDispatcher? = kotlin.runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Creates a Handler for the given looper. When invokeAsync is set, the async variant
// is obtained by reflection: Handler.createAsync on API 28+, else the hidden async constructor.
@SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
fun createHandler(looper: Looper, invokeAsync: Boolean): Handler {
    // Async handlers post messages that are not held back by sync barriers, such as those set
    // during frame layout.
    if (invokeAsync) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            // Static method, so the receiver passed to invoke is null.
            return method.invoke(null, looper) as Handler
        }

        /*
         * Builds Handler(looper, null, true) through
         * Handler#Handler(Looper looper, Callback callback, boolean async).
         * If that constructor isn't available, falls back to Handler(looper).
         */
        return try {
            val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The null Callback leaves message handling to handleMessage; true makes the handler
            // async.
            constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Here the handler posts ordinary synchronous messages, so the async request is
            // silently dropped.
            Handler(looper)
        }
    } else {
        return Handler(looper)
    }
}
