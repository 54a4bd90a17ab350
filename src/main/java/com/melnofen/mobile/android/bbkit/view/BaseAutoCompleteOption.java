/*
 * Holds one autocomplete entry as display text plus a Type, with public fields readable directly
 * or through the accessors.
 */
package com.melnofen.mobile.android.bbkit.view;

public class BaseAutoCompleteOption implements BbKitAutoCompleteOption {
    public CharSequence displayText;
    public Type type;


    /**
     * Entries built from text alone get Type.DATA.
     */
    public BaseAutoCompleteOption(CharSequence displayText) {
        this(displayText, Type.DATA);
    }

    public BaseAutoCompleteOption(CharSequence displayText,Type type) {
        this.displayText = displayText;
        this.type = type;
    }

    public final CharSequence getDisplayText(){
        return displayText;
    }

    public final void setDisplayText(CharSequence displayText) {
        this.displayText=displayText;
    }

    public Type getType() {
        return type;
    }
}
