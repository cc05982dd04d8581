/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): gives the intent that opens
 * the sign-in screen.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
