/*
 * Forwards each Google Mobile Ads lifecycle callback to the superclass and then writes the
 * callback's name to Logger, so ad events can be traced without changing ad behaviour.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import logging.Logger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

// 광고 콜백마다 로그를 남기는 리스너
class AdLogListener : AdListener() {
    override fun onAdOpened() {
        super.onAdOpened()

        Logger.log("onAdOpened")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

        Logger.log("onAdLoaded")
    }

    /**
     * Only the callback name is logged; the LoadAdError is passed to the superclass but not
     * written out.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)

        Logger.log("onAdFailedToLoad")

    }

    override fun onAdImpression() {
        super.onAdImpression()

        Logger.log("onAdImpression")

    }

    override fun onAdClosed() {
        super.onAdClosed()

        Logger.log("onAdClosed")

    }

    override fun onAdClicked() {
        super.onAdClicked()

        Logger.log("onAdClicked")

    }
}
