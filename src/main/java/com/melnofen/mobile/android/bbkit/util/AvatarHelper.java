/*
 * Loads an avatar's image asynchronously through Universal Image Loader, passes the result to a
 * BbKitAvatarView through an AvatarLoadingListener, and decides when the view should show initials
 * or a default drawable instead. setAvatar clears the view and, when asked, purges cached copies
 * of the URL. It then calls displayAvatar with the lazily created default listener. displayAvatar
 * tags the view with the requested URL under tagKey and loads into a NonViewAware, so loader
 * callbacks reach the listener only while the view still carries that URL and a listener is set.
 * AvatarFailureCache is shared state: failed loads are recorded there, skipped on later calls and
 * read when choosing text.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import unnamed.AvatarFailureCache;

public class AvatarHelper {
    public static final String DEFAULT_AVATAR_INITIAL = "?";
    /**
     * Key under which the view stores the URL it currently expects; every loader callback compares
     * against it.
     */
    public static final int tagKey = 921049381;

    /**
     * Set when cancelPendingDisplay actually cancels a running task and reset at the start of each
     * displayAvatar call; read through isDisplayCanceled.
     */
    public boolean displayCanceled;

    @Nullable
    public AvatarLoadingListener loadingListener;
    /**
     * Wrapper for the request in flight; it is set when a load starts and cleared by the failed,
     * complete or cancelled callback.
     */
    public NonViewAware nonViewAware;

    /**
     * Cancels the running load and drops the listener, which also makes isTagOutdated report true
     * so any late callbacks are ignored.
     */
    public void cancelDisplay() {
        cancelPendingDisplay();
        setAvatarLoadingListener(null);
    }

    /**
     * Does nothing when no request is tracked or the loader has already collected the wrapper.
     */
    public final void cancelPendingDisplay() {
        if (nonViewAware != null && !nonViewAware.isCollected()) {
            getImageLoader().cancelDisplayTask(nonViewAware);
            displayCanceled = true;
        }
    }

    @NonNull
    public final ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public final void displayAvatar(@Nullable final Avatar avatar,
                               @NonNull final BbKitAvatarView avatarView,
                               @Nullable final AvatarLoadingListener listener) {
        final String url = (avatar != null) ? avatar.getImageUrl() : null;
        // The tag is written even when the URL is null, so callbacks from an earlier request stop
        // matching and are dropped.
        avatarView.setTag(tagKey, url);

        // cancel the previous task
        cancelPendingDisplay();
        // Cleared after the cancel so the flag describes only the request started below.
        displayCanceled = false;

        // Nothing is loaded for a null avatar, an empty URL, a URL the failure cache flags, or a
        // null listener.
        if (avatar != null && !TextUtils.isEmpty(url) && !AvatarFailureCache.isRecentlyFailed(url) && listener != null) {
            // fall back to the layout size (minus padding) when the view is not measured yet
            int vWidth = avatarView.getWidth();
            int vHeight = avatarView.getHeight();
            if (vWidth == 0 || vHeight == 0) {
                ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
                int w = layoutParams.width;
                int h = layoutParams.height;
                if (w > 0 && h > 0) {
                    // Example: an unmeasured view with a layout size of 48 by 48 and padding 4 on
                    // every side is requested at 40 by 40; wrap_content and match_parent are
                    // non-positive and leave the size at 0.
                    int realW = w - avatarView.getPaddingStart() - avatarView.getPaddingEnd();
                    int realH = h - avatarView.getPaddingTop() - avatarView.getPaddingBottom();
                    if (realW > 0) {
                        vWidth = realW;
                    }
                    if (realH > 0) {
                        vHeight = realH;
                    }
                }
            }
            ImageSize fakeSize = new ImageSize(vWidth, vHeight);
            // The current time is appended to the URI given to the wrapper, so each request has
            // its own identity; the real URL is the first argument to displayImage.
            nonViewAware = new NonViewAware(url + System.currentTimeMillis(), fakeSize, ViewScaleType.FIT_INSIDE);
            getImageLoader().displayImage(url, nonViewAware,
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            Logr.debug("AvatarHelper", "load image started. url=" + imageUri);
                            if (isTagOutdated(imageUri, avatarView)) {
                                return;
                            }
                            listener.onLoadingStarted(imageUri, avatarView);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // The failure is recorded even when the callback is then ignored as
                            // outdated, so later calls skip this URL.
                            nonViewAware = null;
                            AvatarFailureCache.markFailed(imageUri);
                            Logr.debug("AvatarHelper", "load image failed. url=" + imageUri);
                            if (isTagOutdated(imageUri, avatarView)) {
                                return;
                            }
                            listener.onLoadingFailed(imageUri, avatarView, failReason.getCause());
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            nonViewAware = null;
                            // A success removes any earlier failure mark, so shouldShowText can
                            // again prefer the image over text.
                            AvatarFailureCache.removeFailed(imageUri);
                            Logr.debug("AvatarHelper", "load image complete. url=" + imageUri);
                            if (isTagOutdated(imageUri, avatarView)) {
                                return;
                            }
                            listener.onLoadingComplete(imageUri, avatarView, loadedImage);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            nonViewAware = null;
                            Logr.debug("AvatarHelper", "load image cancelled. url=" + imageUri);
                            if (isTagOutdated(imageUri, avatarView)) {
                                return;
                            }
                            listener.onLoadingCancelled(imageUri, avatarView);
                        }
                    });
        }
    }

    /**
     * Returns true, meaning the callback is dropped, when no listener is set or the view's tag no
     * longer equals the URL.
     */
    public final boolean isTagOutdated(String url, BbKitAvatarView displayView) {
        return loadingListener == null || !StringUtil.equals(url, (String) displayView.getTag(tagKey));
    }

    @Nullable
    public AvatarLoadingListener getAvatarLoadingListener() {
        // Created once and reused. On success it sets the bitmap; on failure it only invalidates,
        // so the view redraws after the failure has been recorded. Start and cancel do nothing.
        if (loadingListener == null) {
            loadingListener = new AvatarLoadingListener() {
                @Override
                public void onLoadingComplete(@NonNull String imageUri, @NonNull BbKitAvatarView view, @NonNull Bitmap loadedImage) {
                    view.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingFailed(@NonNull String imageUri, @NonNull BbKitAvatarView view, Throwable thrown) {
                    view.invalidate();
                }

                @Override
                public void onLoadingCancelled(@NonNull String imageUri, @NonNull BbKitAvatarView view) {
                }

                @Override
                public void onLoadingStarted(@NonNull String imageUri, @NonNull BbKitAvatarView view) {
                }
            };
        }
        return loadingListener;
    }

    /**
     * Returns null for a null avatar; otherwise defaultMultipleRes when avatar.isMultiple() is
     * true, else defaultRes.
     */
    public Drawable getDefaultDrawableRes(@Nullable Avatar avatar, @NonNull Drawable defaultRes, @NonNull Drawable defaultMultipleRes) {
        Drawable defaultDrawable = null;
        if (avatar != null) {
            defaultDrawable = avatar.isMultiple() ? defaultMultipleRes : defaultRes;
        }
        return defaultDrawable;
    }

    public CharSequence getText(@Nullable Avatar avatar, @NonNull BbKitAvatarView avatarView) {
        if (!shouldShowText(avatar, avatarView)) {
            return null;
        }
        // Only reached when shouldShowText is true, which always holds for a null avatar, so a
        // null avatar yields "?".
        return avatar == null ? DEFAULT_AVATAR_INITIAL : avatar.getInitials();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean isDisplayCanceled() {
        return displayCanceled;
    }

    public void setAvatar(@Nullable Avatar avatar,
                                 @NonNull BbKitAvatarView avatarView) {
        String currentImageUrl = avatar != null ? avatar.getImageUrl() : null;

        // With force refresh, the memory and disk copies and the failure mark are removed, so
        // displayAvatar below fetches the URL again instead of reusing or skipping it.
        if (avatarView.isForceRefresh() && !TextUtils.isEmpty(currentImageUrl)) {
            // to clean image cache when forceRefresh is true
            ImageLoader imageLoader = getImageLoader();
            MemoryCacheUtils.removeFromCache(currentImageUrl, imageLoader.getMemoryCache());
            DiskCacheUtils.removeFromCache(currentImageUrl, imageLoader.getDiskCache());

            // remove failure from cache
            AvatarFailureCache.removeFailed(currentImageUrl);
        }

        // An existing drawable is cleared so the previous avatar's image does not stay visible
        // during the new load.
        if (avatarView.getDrawable() == null) { // to update size change
            avatarView.invalidate();
        } else {
            avatarView.setImageDrawable(null);
        }
        displayAvatar(avatar, avatarView, getAvatarLoadingListener());
    }

    public void setAvatarLoadingListener(@Nullable AvatarLoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * True only when the view has no drawable and no initials are to be drawn.
     */
    public boolean shouldShowDefaultDrawable(@Nullable Avatar avatar, @NonNull BbKitAvatarView avatarView) {
        if (avatarView.getDrawable() != null) {
            return false;
        }

        return !shouldShowText(avatar, avatarView);
    }

    public boolean shouldShowText(@Nullable Avatar avatar, @NonNull BbKitAvatarView avatarView) {
        if (avatar == null) {
            return true;
        }

        // The ternary applies to the whole || chain. Text is shown only when the avatar is not
        // multiple, its URL is empty or has failed, and its initials are non-empty. Example: a URL
        // that is set and has not failed gives false, so the image is preferred.
        return avatar.isMultiple()
                || (!StringUtil.isEmpty(avatar.getImageUrl()) && !AvatarFailureCache.isRecentlyFailed(avatar.getImageUrl()))
                || StringUtil.isEmpty(avatar.getInitials()) ? false : true;
    }
}
