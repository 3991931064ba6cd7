// Stand-in for Google Sign-In (play-services-auth), which the registry does not serve: the sign-in step yields one local account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static GoogleSignInAccount signedInAccount;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(12501));
        }
        // Any non-null intent gives a fixed local account, while the library reads the account
        // from the intent.
        signedInAccount = new GoogleSignInAccount("local", "local@localhost");
        return Tasks.forResult(signedInAccount);
    }
}
