/*
 * Declares a Koin module holding one DatabaseManager and its note and group DAOs as singletons,
 * with both DAOs taken from that same database instance.
 */
package di

import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The database and its DAOs. */
object DataModule {
    @JvmStatic
    fun getModule(): Module = module {
        single { DatabaseManager.getInstance(androidContext()) }
        single { get<DatabaseManager>().noteDao() }
        single { get<DatabaseManager>().groupDao() }
    }
}
