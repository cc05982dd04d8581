/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here). The sign-in screen is whoever
 * answers the intent of GoogleSignInClient.getSignInIntent(): its result intent carries the
 * account in the extras "id", "displayName" and "email"; a result without an "id" is a cancelled
 * sign-in. The account last signed in is kept for this process.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {

    /** The status code of a sign-in that the user cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount lastSignedIn;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    /**
     * Ignores both arguments, while the real client signs in with the given options.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        lastSignedIn = new GoogleSignInAccount(data.getStringExtra("id"),
                data.getStringExtra("displayName"), data.getStringExtra("email"));
        return Tasks.forResult(lastSignedIn);
    }
}
