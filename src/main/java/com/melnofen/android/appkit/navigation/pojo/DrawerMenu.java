/*
 * Describes one navigation drawer entry: an icon as a drawable resource or a Uri, a name as a
 * string resource or plain text, a link as a raw app URI string plus its parsed ComponentURI, a
 * badge count, and enabled, selected and post-selected flags. The Builder returned by obtain()
 * checks that an icon and a name are present and parses the link. The deprecated constructors set
 * the same fields without those checks. The flags stay mutable after construction through their
 * setters.
 */
package com.melnofen.android.appkit.navigation.pojo;

import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.navigation.Menu;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class DrawerMenu implements Menu {
    public boolean enabled;
    /**
     * Set only through setPostSelected; every constructor leaves it false.
     */
    public boolean postSelected;
    public boolean selected;

    /**
     * Starts a Builder. The entry it builds is enabled unless enable(false) is called, and it is
     * never selected at first.
     */
    public static Builder obtain() {
        return new Builder();
    }

    @DrawableRes
    public int iconResId;

    @StringRes
    public int displayNameResId;

    public Uri iconUri;

    public String displayName;

    public String appUri;

    /**
     * Parsed from appUri by the constructors or build() when a link is given; null when there is
     * no link.
     */
    public ComponentURI componentUri;

    /**
     * Stays 0 when a constructor that takes no badge is used.
     */
    public int badge = 0;

    @Override
    public String getAppUri() {
        return appUri;
    }

    @Override
    public int getBadge() {
        return badge;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    @StringRes
    public int getDisplayNameResId() {
        return displayNameResId;
    }

    @Override
    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public Uri getIconUri() {
        return iconUri;
    }

    public ComponentURI getURI() {
        return componentUri;
    }

    public boolean isEnable() {
        return enabled;
    }

    public boolean isPostSelected() {
        return postSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setPostSelected(boolean postSelected) {
        this.postSelected = postSelected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The deprecated constructors that take resource ids all end in the six-argument one below.
     * Where a value is not given, badge defaults to 0, selected to false and enabled to true.
     */
    @Deprecated
    public DrawerMenu(int iconResId, @StringRes int displayNameResId, String appUri) {
        this(iconResId, displayNameResId, appUri, false);
    }

    @Deprecated
    public DrawerMenu(int iconResId, @StringRes int displayNameResId, boolean enable){
        // Passes an empty appUri, so this entry gets no ComponentURI.
        this(iconResId, displayNameResId, 0, "", false, enable);
    }

    @Deprecated
    public DrawerMenu(int iconResId, @StringRes int displayNameResId, String appUri, @Deprecated boolean selected) {
        this(iconResId, displayNameResId, 0, appUri, selected);
    }

    @Deprecated
    public DrawerMenu(int iconResId, @StringRes int displayNameResId, int badge, String appUri, @Deprecated boolean selected) {
        this(iconResId, displayNameResId, badge, appUri, selected, true);
    }

    @Deprecated
    public DrawerMenu(int iconResId, @StringRes int displayNameResId, int badge, String appUri, @Deprecated boolean selected, boolean enable) {
        this.iconResId = iconResId;
        this.displayNameResId = displayNameResId;
        this.badge = badge;
        this.appUri = appUri;
        this.selected = selected;
        // The link is parsed only when StringUtil.isEmpty reports appUri as non-empty; otherwise
        // componentUri stays null.
        if (!StringUtil.isEmpty(appUri)) {
            componentUri = new ComponentURI(appUri);
        }
        this.enabled = enable;
    }

    /**
     * The text-and-Uri variants set no resource ids, so iconResId, displayNameResId and badge stay
     * 0.
     */
    @Deprecated
    public DrawerMenu(Uri iconUri, String displayName, String appUri) {
        this(iconUri, displayName, appUri, false);
    }

    @Deprecated
    public DrawerMenu(Uri iconUri, String displayName, String appUri, @Deprecated boolean selected) {
        this(iconUri, displayName, appUri, selected, true);
    }

    @Deprecated
    public DrawerMenu(Uri iconUri, String displayName, String appUri, @Deprecated boolean selected, boolean enable) {
        this.iconUri = iconUri;
        this.displayName = displayName;
        this.appUri = appUri;
        this.selected = selected;
        if (!StringUtil.isEmpty(appUri)) {
            componentUri = new ComponentURI(appUri);
        }
        this.enabled = enable;
    }

    /**
     * Takes every field as given, with no checks and no parsing of appUri; build() calls it only
     * after its own checks.
     */
    public DrawerMenu(int iconResId, @StringRes int displayNameResId, int badge, Uri iconUri, String displayName, String appUri, ComponentURI componentUri, boolean enabled, boolean selected) {
        this.iconResId = iconResId;
        this.displayNameResId = displayNameResId;
        this.badge = badge;
        this.iconUri = iconUri;
        this.displayName = displayName;
        this.appUri = appUri;
        this.componentUri = componentUri;
        this.enabled = enabled;
        this.selected = selected;
    }

    /**
     * Collects fields through chained setters. icon, name and link each have two overloads, one
     * per form, and both forms may be set at once.
     */
    public static class Builder {
        @DrawableRes
        public int iconResId;

        public int badge = 0;

        public String displayName;

        @StringRes
        public int displayNameResId;

        public ComponentURI componentUri;

        public String appUri;

        public Uri iconUri;

        /**
         * Built entries are enabled unless enable(false) is called.
         */
        public boolean enabled = true;

        public Builder badge(int badge) {
            this.badge = badge;
            return this;
        }

        public DrawerMenu build() {
            // At least one icon form is needed: a resource id of 0 with a null iconUri throws. For
            // example, obtain().name("Home").build() fails here, while
            // obtain().icon(someRes).name("Home").build() passes.
            if (iconResId == 0 && iconUri == null) {
                throw new IllegalArgumentException("The icon resource and url cannot be remained unconfirmed at the same time.");
            }

            // Likewise at least one name form is needed: a resource id of 0 with null text throws.
            if (displayNameResId == 0 && displayName == null) {
                throw new IllegalArgumentException("The name resource and text cannot be remained unconfirmed at the same time.");
            }

            // A ComponentURI given through link(ComponentURI) is used as is; otherwise a non-null
            // appUri is parsed. The check is for null only, so link("") still produces a
            // ComponentURI. When both links are set, both are kept as given.
            if (componentUri == null && appUri != null) {
                componentUri = new ComponentURI(appUri);
            }

            // A built entry always starts with selected false, since the builder has no setter for
            // it.
            return new DrawerMenu(iconResId, displayNameResId, badge, iconUri, displayName, appUri, componentUri, enabled, false);
        }

        public Builder enable(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder icon(@DrawableRes int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder link(String appUir) {
            this.appUri = appUir;
            return this;
        }

        public Builder name(@StringRes int displayNameResId) {
            this.displayNameResId = displayNameResId;
            return this;
        }

        public Builder icon(Uri iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public Builder link(ComponentURI componentUri) {
            this.componentUri = componentUri;
            return this;
        }

        public Builder name(String displayName){
            this.displayName = displayName;
            return this;
        }
    }
}
