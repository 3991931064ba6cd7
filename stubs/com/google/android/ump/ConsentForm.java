// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform), which the registry does not serve: no consent form is required.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
