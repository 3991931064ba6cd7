/*
 * Sets up the process at launch and shows an app open ad when the app returns to the foreground.
 * onCreate registers this object for activity callbacks, applies the saved theme, starts Koin with
 * the app and data modules, creates notification channels on newer API levels and observes the
 * process lifecycle; the ad manager is created last. onStop marks the app as backgrounded. onStart
 * then checks that flag, the remove_ads preference and the top activity, counts the return with
 * shouldShowRandomAd, and posts showAdIfAvailable 300 ms later for the activity onActivityStarted
 * last recorded. AppOpenAdManager holds at most one loaded ad with its load time and loading and
 * showing flags, and starts the next load after each dismissal, failed show or missing ad.
 */
package com.meldatro.apps.foodexpenseaccountbook.application;

import com.google.android.gms.ads.initialization.InitializationStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdFrequency;

import com.meldatro.apps.foodexpenseaccountbook.ui.splash.SplashActivity;
import com.google.android.gms.ads.MobileAds;

import common.utils.AppPrefs;

import di.AppModule;
import di.DataModule;

import androidx.appcompat.app.AppCompatActivity;

import helper.ActivityTracker;
import helper.ThemeManager;

import java.util.Date;

import logging.Logger;

import notification.NotificationHelper;

import startup.AppInitializer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class BaseApplication extends Application implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Assigned only at the end of onCreate. onActivityStarted, tryShowAppOpenAd and
     * showAppOpenAdOn read it with no null check, so they rely on onCreate having finished.
     */
    public AppOpenAdManager appOpenAdManager;

    /**
     * The activity from the most recent onActivityStarted. It is not updated while an ad is
     * showing, so an activity started during the ad does not replace it. onStart uses it as the
     * host for the ad.
     */
    public Activity currentActivity;
    /**
     * Set by onStop and cleared at the end of every onStart. Only a start that follows a stop can
     * lead to an ad; the first start after launch cannot.
     */
    public boolean wasInBackground;

    public final class AppOpenAdManager {

        /**
         * Null before the first successful load, and again after the ad is dismissed or fails to
         * show.
         */
        public AppOpenAd appOpenAd;
        public boolean isLoading;
        public boolean isShowingAd;
        /**
         * Wall-clock milliseconds of the last successful load. wasLoadedWithin compares the
         * current time against it.
         */
        public long loadTime;

        public final boolean isAdAvailable() {
            // An ad counts as available only while it is loaded and less than 4 hours old. An
            // older ad is treated as missing, which also lets loadAd request a replacement for it.
            return this.appOpenAd != null && wasLoadedWithin(4L);
        }

        // 3600000 ms per hour.
        public final boolean wasLoadedWithin(long numHours) {
            // Example: an ad loaded 5 hours ago gives a difference of 18000000 ms. That is not
            // below 4 × 3600000 = 14400000, so the result is false.
            return new Date().getTime() - this.loadTime < numHours * 3600000L;
        }

        public final boolean isShowingAd() {
            return this.isShowingAd;
        }

        public final void loadAd(Context context) {
            // Skips the request while another one is still pending, or when a fresh ad is already
            // held.
            if (this.isLoading || isAdAvailable()) {
                return;
            }
            this.isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad unit id is read through AppPrefs under the given key, and the request is for
            // a portrait app open ad. Both callbacks clear isLoading, so a finished request never
            // blocks the next one.
            AppOpenAd.load(context, AppPrefs.getAdUnitId(context, "admob_app_open_ad_unitId"), adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clearing isLoading lets the next loadAd call try again. appOpenAd keeps
                    // whatever value it had.
                    BaseApplication.AppOpenAdManager.this.isLoading = false;
                    Logger.log("onAdFailedToLoad: " + loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(AppOpenAd o) {
                    onAppOpenAdLoaded(o);
                }

                public void onAppOpenAdLoaded(AppOpenAd ad) {
                    BaseApplication.AppOpenAdManager.this.appOpenAd = ad;
                    BaseApplication.AppOpenAdManager.this.isLoading = false;
                    // Setting the time here makes isAdAvailable measure the 4-hour age from the
                    // moment of loading, not from the request.
                    BaseApplication.AppOpenAdManager.this.loadTime = new Date().getTime();
                    Logger.log("onAdLoaded.");
                }
            });
        }

        public final void setShowingAd(boolean showingAd) {
            this.isShowingAd = showingAd;
        }

        public final void showAd(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            // Does not start a second ad over one already on screen. The listener is not called in
            // this case.
            if (this.isShowingAd) {
                Logger.log("The app open ad is already showing.");
                return;
            }
            if (!isAdAvailable()) {
                // Give back the count taken when it was decided to show this ad.
                AppPrefs appPrefs = AppPrefs.INSTANCE;
                // Reads the counter with a default of 1 and subtracts one. Example:
                // shouldShowRandomAd read 5, found it due and stored 6; here 5 is written back.
                // The next shouldShowRandomAd call reads 5 again, which is due again, so the
                // missed ad gets another chance.
                int i = appPrefs.getInt(BaseApplication.this.getApplicationContext(), "RANDOM_OPEN_AD_COUNT", 1) - 1;
                Logger logger = Logger.INSTANCE;
                logger.log("-# randomOpenCount : " + i + ", randomInterstitialCount % : " + (i % AdFrequency.INSTANCE.getInterval()));
                appPrefs.putInt(BaseApplication.this.getApplicationContext(), "RANDOM_OPEN_AD_COUNT", i);
                logger.log("The app open ad is not ready yet.");
                // The listener runs at once so the caller can carry on without an ad, and a new
                // load starts for the next chance.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            Logger.log("Will show ad.");
            AppOpenAd appOpenAd = this.appOpenAd;
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dropping the ad makes isAdAvailable false. Without that, loadAd on the line
                    // below would return early and no new ad would be requested.
                    AppOpenAdManager.this.appOpenAd = null;
                    AppOpenAdManager.this.setShowingAd(false);
                    Logger.log("onAdDismissedFullScreenContent.");
                    onShowAdCompleteListener.onShowAdComplete();
                    AppOpenAdManager.this.loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppOpenAdManager.this.appOpenAd = null;
                    AppOpenAdManager.this.setShowingAd(false);
                    Logger.log("onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    onShowAdCompleteListener.onShowAdComplete();
                    AppOpenAdManager.this.loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Logger.log("onAdShowedFullScreenContent.");
                }
            });
            // Set before show() so that onActivityStarted stops replacing currentActivity while
            // the ad is up, and a second showAd call returns early.
            this.isShowingAd = true;
            this.appOpenAd.show(activity);
        }

        public final void showAdIfAvailable(Activity activity) {
            // Used by showAppOpenAdOn on the return-to-foreground path, where nothing waits for
            // the ad to end.
            showAd(activity, new EmptyAdCompleteListener());
        }
    }

    /**
     * Called after the ad is dismissed, after it fails to show, or when no ad was ready. It is not
     * called when another ad is already on screen.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    // Nothing to do once the ads SDK has finished initializing.
    public static final void onAdsInitialized(InitializationStatus it) {
    }

    public static final void showAppOpenAdOn(BaseApplication baseApplication, Activity activity) {
        baseApplication.appOpenAdManager.showAdIfAvailable(activity);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs MultiDex support as soon as the base context is attached, before onCreate runs.
        androidx.multidex.MultiDex.install(this);
    }

    /**
     * Counts one event under prefKey and reports whether this event is due for an ad. The stored
     * value, 1 when absent, is tested modulo AdFrequency's interval and then saved plus one.
     * Example: with an interval of 3, stored values 1, 2 and 3 give false, false and true, and 4
     * is saved after the third call.
     */
    public final boolean shouldShowRandomAd(Context context, String prefKey) {
        AppPrefs prefs = AppPrefs.INSTANCE;
        int i = prefs.getInt(context, prefKey, 1);
        AdFrequency adFrequency = AdFrequency.INSTANCE;
        Logger.log("randomOpenCount : " + i + ", randomInterstitialCount % 5 : " + (i % adFrequency.getInterval()));
        boolean shouldShow = i % adFrequency.getInterval() == 0;
        prefs.putInt(context, prefKey, i + 1);
        return shouldShow;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Logger.log("DefaultLifecycleObserver onCreate");
    }

    /**
     * For callers that wait on the listener. When the counter says no, the ad manager is never
     * reached and the listener never runs, so the caller has to act on the false result itself.
     */
    public final boolean tryShowAppOpenAd(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        boolean shouldShow = shouldShowRandomAd(activity, "RANDOM_OPEN_AD_COUNT");
        if (shouldShow) {
            this.appOpenAdManager.showAd(activity, onShowAdCompleteListener);
        }
        return shouldShow;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.appOpenAdManager.isShowingAd()) {
            return;
        }
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so that onActivityStarted records currentActivity from the first
        // activity on.
        registerActivityLifecycleCallbacks(this);
        Logger.log("DEBUG false");
        AppInitializer.Companion.initialize(this);
        MobileAds.initialize(this, status -> onAdsInitialized(status));
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        String theme = appPrefs.getString(this, "THEME_PREF", "default");
        Logger.log("themePref : " + theme);
        ThemeManager themeManager = ThemeManager.instance;
        // A null theme preference falls back to "default" before the theme is applied.
        if (theme == null) {
            theme = "default";
        }
        themeManager.applyTheme(theme);
        // Function that startKoin invokes with the KoinApplication. It sets this Application as
        // the Android context, then loads AppModule and DataModule.
        final class KoinStartBlock extends Lambda implements Function1 {
            KoinStartBlock() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // The untyped Function1 entry casts its argument, delegates to the typed invoke,
                // and returns Unit as Kotlin expects.
                invoke((org.koin.core.KoinApplication) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(org.koin.core.KoinApplication startKoin) {
                org.koin.android.ext.koin.KoinExtKt.androidContext(startKoin, BaseApplication.this);
                startKoin.modules(kotlin.collections.CollectionsKt.listOf(new org.koin.core.module.Module[]{AppModule.getModule(), DataModule.getModule()}));
            }
        }

        org.koin.core.context.DefaultContextExtKt.startKoin(new KoinStartBlock());
        // Notification channels exist only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationHelper.createChannels(this);
        }
        // Observing ProcessLifecycleOwner delivers app-wide onStart and onStop, which drive the
        // wasInBackground flag and the ad on return.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Logger.log("DefaultLifecycleObserver onDestroy");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears Glide's in-memory cache when the system reports low memory.
        com.bumptech.glide.Glide.get(this).clearMemory();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Logger.log("DefaultLifecycleObserver onStart (App in foreground)");
        // When the remove_ads preference is true, this path never shows an app open ad.
        boolean removeAds = AppPrefs.getBoolean(this, "remove_ads", false);
        if (this.wasInBackground && !removeAds) {
            AppCompatActivity topActivity = ActivityTracker.INSTANCE.getCurrentActivity();
            // No ad is shown on top of the splash screen.
            if (!(topActivity instanceof SplashActivity)) {
                Logger.log("ca : " + (topActivity != null ? topActivity.getClass().getName() : null));
                final Activity activity = this.currentActivity;
                if (activity != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("currentActivity : ");
                    Activity shownActivity = this.currentActivity;
                    sb.append(shownActivity != null ? shownActivity.getClass().getName() : null);
                    Logger.log(sb.toString());
                    if (shouldShowRandomAd(activity, "RANDOM_OPEN_AD_COUNT")) {
                        final BaseApplication baseApplication = this;
                        // The show is posted to the main looper with a 300 ms delay, so it runs
                        // after onStart has returned.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                BaseApplication.showAppOpenAdOn(baseApplication, activity);
                            }
                        }, 300L);
                    }
                }
            }
        }
        // Cleared on every start, whether or not an ad was requested, so the next ad waits for
        // another onStop.
        this.wasInBackground = false;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Logger.log("DefaultLifecycleObserver onStop (App in background)");
        this.wasInBackground = true;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level on to Glide so it frees memory to match.
        com.bumptech.glide.Glide.get(this).trimMemory(level);
    }
}
