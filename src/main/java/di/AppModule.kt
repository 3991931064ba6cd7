/*
 * Declares a Koin module whose factories build MainViewModel, SettingViewModel and
 * RemoveAdsViewModel with the application, each scoped to the screen that asks for it.
 */
package di

import app.ui.MainViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import viewmodel.RemoveAdsViewModel
import viewmodel.SettingViewModel

/** The app's view models. */
object AppModule {
    @JvmStatic
    fun getModule(): Module = module {
        viewModel { MainViewModel(androidApplication()) }
        viewModel { SettingViewModel(androidApplication()) }
        viewModel { RemoveAdsViewModel(androidApplication()) }
    }
}
