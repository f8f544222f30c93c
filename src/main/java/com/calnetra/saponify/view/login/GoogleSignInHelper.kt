/*
 * Builds the Google sign-in options and reads the result back. The options request a server auth
 * code for the app's client id, plus email and profile. That code is later taken from the sign-in
 * result Intent.
 */
package com.calnetra.saponify.view.login

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.calnetra.saponify.R
import com.calnetra.saponify.SaponifyApplication

object GoogleSignInHelper {
    fun getGoogleSignInOptions(): GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestServerAuthCode(SaponifyApplication.context.getString(R.string.google_client_id))
        .requestEmail()
        .requestProfile()
        .build()

    fun getServerAuthCode(data: Intent?): String? {
        // getResult throws ApiException when sign-in did not succeed, so callers must catch it.
        return GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.serverAuthCode
    }
}
