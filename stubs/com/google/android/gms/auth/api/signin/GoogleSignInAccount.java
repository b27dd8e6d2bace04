// Stand-in for Google Sign-In (play-services-auth, not available here): the signed-in account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    /** the e-mail */
    public String e;
}
