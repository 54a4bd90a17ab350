/*
 * Fluent builder that collects an activity plus the title, description and negative-button text
 * for a BiometricHandler; each setter returns this for chaining.
 */
package com.melnofen.android.base.util.biometricManagerUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class BiometricBuilder {

    public String description;
    public String negativeButtonText;
    public String title;

    public AppCompatActivity activity;
    public BiometricBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The handler copies these fields in its constructor, so setter calls after build() do not
     * reach it, and texts never set stay null.
     */
    public BiometricHandler build() {
        return new BiometricHandler(this);
    }

    public BiometricBuilder setDescription(@NonNull String description) {
        this.description = description;
        return this;
    }

    public BiometricBuilder setNegativeButtonText(@NonNull String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public BiometricBuilder setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }
}
