package com.melnofen.android.bblogin.ftw;

import androidx.annotation.RestrictTo;

/**
 * @hide
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PhoneFtwLoginActivity extends FtwLoginActivity {

}
