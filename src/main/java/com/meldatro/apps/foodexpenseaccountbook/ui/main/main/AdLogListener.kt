package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import logging.Logger
import v3.d_2
import v3.m_2

// 광고 콜백마다 로그를 남기는 리스너
class AdLogListener : d_2() {
    /**
     * Each override calls super first and then logs, so the base handling stays the same.
     */
    override fun o() {
        super.o()

        Logger.log("onAdOpened")
    }

    override fun h() {
        super.h()

        Logger.log("onAdLoaded")
    }

    override fun e(loadAdError: m_2) {
        super.e(loadAdError)

        Logger.log("onAdFailedToLoad")

    }

    override fun g() {
        super.g()

        Logger.log("onAdImpression")

    }

    override fun d() {
        super.d()

        Logger.log("onAdClosed")

    }

    override fun H0() {
        super.H0()

        Logger.log("onAdClicked")

    }
}
