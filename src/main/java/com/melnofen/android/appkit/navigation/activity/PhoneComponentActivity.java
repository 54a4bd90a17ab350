/*
 * Adds nothing to ComponentActivity and behaves exactly as its parent, while giving a separate
 * class to launch.
 */
package com.melnofen.android.appkit.navigation.activity;

public class PhoneComponentActivity<P extends ComponentActivityPresenter> extends ComponentActivity<P> {
}
