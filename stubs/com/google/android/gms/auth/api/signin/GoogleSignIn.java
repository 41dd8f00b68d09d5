// Stand-in for Google Sign-In: nobody is signed in at first; the sign-in screen's result signs the
// player in, and the account is kept in the app's preferences, as the real library keeps it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static Context context;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        context = activity.getApplicationContext();
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return storage(context).getBoolean("signed_in", false) ? new GoogleSignInAccount() : null;
    }

    /** The sign-in screen answers OK with data, and leaves none when the player cancels. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new IllegalStateException("Sign in cancelled"));
        }
        storage(context).edit().putBoolean("signed_in", true).commit();
        return Tasks.forResult(new GoogleSignInAccount());
    }

    private static SharedPreferences storage(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
