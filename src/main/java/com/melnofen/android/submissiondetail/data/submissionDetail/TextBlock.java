/*
 * Block whose build type is fixed to Block.TYPE_TEXT when it is constructed, carrying one public
 * text string with its accessors.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class TextBlock extends Block {
    public String text;

    public TextBlock(){
        // build type 1: text
        setBuildType(Block.TYPE_TEXT);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
