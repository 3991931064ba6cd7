/*
 * Declares an application-scoped ViewModel with no state or behavior of its own.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class RemoveAdsViewModel(application: Application) : AndroidViewModel(application)
