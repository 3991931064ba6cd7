/*
 * Shows an intro screen and then closes it with a result for whoever started it. onCreate sets the
 * layout, runs AppConstants setup, and posts a zero-delay task to the main looper that finishes
 * with RESULT_OK. The back key instead finishes with RESULT_CANCELED. A launcher registered in the
 * constructor sends results from any activity it starts to these same two exits, and both exits
 * turn off the closing transition.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.intro;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import constants.AppConstants;
import logging.Logger;

public final class IntroActivity extends AppCompatActivity {

    /**
     * Registration happens in the constructor, before the activity reaches the started state,
     * which the AndroidX result API requires.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * RESULT_OK leads to moveMainActivity and RESULT_CANCELED leads to cancelIntro. Any other
     * code, such as a custom first-user value, is ignored and the intro stays open.
     */
    public static final void handleActivityResult(IntroActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int resultCode = result.getResultCode();
        if (resultCode != Activity.RESULT_OK) {
            if(resultCode == Activity.RESULT_CANCELED){
                activity.cancelIntro();
            }
        }  else {
            activity.moveMainActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);

        AppConstants.INSTANCE.setup(this);

        scheduleMoveToMain();
    }

    public final void scheduleMoveToMain() {
        // Even with a zero delay, the task is queued on the main thread and runs only after
        // onCreate returns, so the activity is fully created before it finishes.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public final void run() {
                IntroActivity.moveMainAfterDelay(IntroActivity.this);
            }
        }, 0L);
    }

    public static final void moveMainAfterDelay(IntroActivity activity) {
        activity.moveMainActivity();
    }

    public final void moveMainActivity() {
        Logger.INSTANCE.log("moveMainActivity");
        Intent intent = new Intent();
        intent.getExtras();
        // The caller sees success. No extras are attached.
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
        // Passing 0 for both animations suppresses the close transition.
        this.overridePendingTransition(0, 0);
    }

    public final void cancelIntro() {
        Intent intent = new Intent();
        // The result must be set before the activity finishes.
        // Calling super.onBackPressed instead of this.onBackPressed avoids re-entering the
        // override, which would call cancelIntro again.
        this.setResult(Activity.RESULT_CANCELED, intent);
        super.onBackPressed();
        this.overridePendingTransition(0, 0);
    }


    @Override
    public void onBackPressed() {
        Logger.INSTANCE.log("IntroActivity onBackPressed");
        this.cancelIntro();
    }

    /**
     * The launcher's callback passes each ActivityResult to handleActivityResult together with
     * this activity.
     */
    public IntroActivity() {
        ActivityResultLauncher registerForActivityResult = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(this, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.resultLauncher = registerForActivityResult;
    }

}
