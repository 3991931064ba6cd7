/*
 * Loads the page named by the url extra into the layout's web view, loading nothing when that
 * extra is missing; onClickClose finishes the activity.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.webview

import android.os.Bundle
import android.view.View
import app.databinding.WebViewActivityBinding
import base.BaseActivity
import com.meldatro.apps.foodexpenseaccountbook.R
import webview.WebViewModel

class WebViewActivity : BaseActivity<WebViewActivityBinding, WebViewModel>(
    R.layout.activity_webview,
    WebViewModel::class
) {

    override fun onInit(savedInstanceState: Bundle?) {
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    fun onClickClose(view: View) {
        finish()
    }
}
