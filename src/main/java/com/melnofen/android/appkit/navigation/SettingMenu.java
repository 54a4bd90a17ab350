/*
 * Declares an empty SettingMenu class with no members.
 */
package com.melnofen.android.appkit.navigation;

public class SettingMenu {
}
