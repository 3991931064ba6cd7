/*
 * Holds sixteen view references for a native ad layout: headline, body, advertiser and price
 * texts, icon and media views, the call-to-action button, the ad choices marker, a progress bar
 * and the layouts that group them. It declares no bindable variable. A subclass finds the views
 * and hands them to the constructor, which stores each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractNativeAdBinding extends ViewDataBinding {
    public final RelativeLayout adLayout;
    public final TextView advertiserView;
    public final AdChoicesView adChoices;
    public final Button callToActionView;
    public final TextView bodyView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView headlineView;
    public final MediaView mediaView;
    public final RelativeLayout mediaLayout;
    public final ImageView iconView;
    public final ImageView iconContainer;
    public final LinearLayout actionLayout;
    public final NativeAdView nativeAdView;
    public final ProgressBar progressBar;
    public final TextView priceView;

  /**
   * Parameters are matched to fields by name, and their order differs from the field order. A
   * subclass passes its views by position, so any reordering here must be repeated in each
   * caller's argument list.
   */
  public AbstractNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdChoicesView adChoices, TextView headlineView, TextView bodyView, ImageView iconView,
      ProgressBar progressBar, ConstraintLayout contentLayout, Button callToActionView,
      LinearLayout actionLayout, NativeAdView nativeAdView, MediaView mediaView,
      TextView advertiserView, TextView priceView, RelativeLayout adLayout,
      ImageView iconContainer, RelativeLayout mediaLayout, LinearLayout footerLayout) {
    // Passes the local field count to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.advertiserView = advertiserView;
    this.adChoices = adChoices;
    this.callToActionView = callToActionView;
    this.bodyView = bodyView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headlineView = headlineView;
    this.mediaView = mediaView;
    this.mediaLayout = mediaLayout;
    this.iconView = iconView;
    this.iconContainer = iconContainer;
    this.actionLayout = actionLayout;
    this.nativeAdView = nativeAdView;
    this.progressBar = progressBar;
    this.priceView = priceView;
  }
}
