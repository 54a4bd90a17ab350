/*
 * Phone variant of LoginActivity, which LoginComponent picks on non-tablet devices. It behaves the
 * same as LoginActivity.
 */
package com.melnofen.android.bblogin.activity;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PhoneLoginActivity extends LoginActivity {
}
