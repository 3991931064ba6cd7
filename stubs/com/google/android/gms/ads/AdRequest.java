// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: loads never fill.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
