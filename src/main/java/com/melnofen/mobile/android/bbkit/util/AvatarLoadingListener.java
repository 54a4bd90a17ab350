package com.melnofen.mobile.android.bbkit.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;

/**
 * Callbacks are given the avatar view that requested the load, and only while its tag still
 * matches the URI.
 */
public interface AvatarLoadingListener {

    /**
     * Is called when image loading task has started.
     *
     * @param view    current avatar view which is about to be shown actually
     */
    void onLoadingStarted(@NonNull String imageUri, @NonNull BbKitAvatarView view);

    /**
     * Is called when an error was occurred during image loading.
     *
     * @param avatarView  current avatar view which is about to be shown actually
     */
    void onLoadingFailed(@NonNull String imageUri, @NonNull BbKitAvatarView avatarView, Throwable thrown);

    /**
     * Is called when image is loaded.
     *
     * @param avatarView  current avatar view which is about to be shown actually
     * @param loadedImage loaded image
     */
    void onLoadingComplete(@NonNull String imageUri, @NonNull BbKitAvatarView avatarView, @NonNull Bitmap loadedImage);

    /**
     * Is called when image loading task was cancelled without success.
     *
     * @param avatarView  current avatar view which is about to be shown actually
     */
    void onLoadingCancelled(@NonNull String imageUri, @NonNull BbKitAvatarView avatarView);
}
