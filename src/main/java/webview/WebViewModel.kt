/*
 * Declares an application-scoped ViewModel with no state or behavior.
 */
package webview

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class WebViewModel(application: Application) : AndroidViewModel(application)
