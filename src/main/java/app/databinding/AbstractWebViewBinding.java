/*
 * Declares the abstract base of the web view screen's data binding: final references to its close
 * button, progress bar, root, toolbar, title, container and WebView, plus mutable WebViewActivity
 * and WebViewModel variables. WebViewActivityBinding resolves the views and passes them in by
 * position.
 */
package app.databinding;

public abstract class AbstractWebViewBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageButton closeButton;
    public final android.widget.ProgressBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout container;
    public final android.webkit.WebView webView;
    /**
     * Set after construction by WebViewActivityBinding's setters and null before that; its onClick
     * skips the handler call while mActivity is null.
     */
    public com.meldatro.apps.foodexpenseaccountbook.ui.webview.WebViewActivity mActivity;
    public webview.WebViewModel mViewModel;

    public AbstractWebViewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar
        , android.widget.TextView titleText
        , android.widget.LinearLayout container
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.container = container;
        this.webView = webView;
    }
}
