/*
 * Adds nothing to NavigationActivity and behaves exactly as its parent, while giving a separate
 * class to launch.
 */
package com.melnofen.android.appkit.navigation.activity;

public class PhoneNavigationActivity extends NavigationActivity {
}
