// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: loads never fill.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
