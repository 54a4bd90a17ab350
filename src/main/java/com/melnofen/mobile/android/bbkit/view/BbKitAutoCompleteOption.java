/*
 * Suggestion entry: a kind that selects its row type and enablement, plus display text.
 */
package com.melnofen.mobile.android.bbkit.view;

public interface BbKitAutoCompleteOption {

    enum Type {
        EMPTY, FILTERING, HINT, DATA
    }

    Type getType();

    CharSequence getDisplayText();
}
