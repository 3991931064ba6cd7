/*
 * Suspending wrapper that closes the main fragment's drawer.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

suspend fun closeDrawerAction(fragment: MainFragment) {
    fragment.closeDrawer()
}
