/*
 * No-op completion listener for callers that have nothing to resume after an app open ad.
 */
package com.meldatro.apps.foodexpenseaccountbook.application;

public final class EmptyAdCompleteListener implements BaseApplication.OnShowAdCompleteListener {
    @Override
    public final void onShowAdComplete() {
    }
}
