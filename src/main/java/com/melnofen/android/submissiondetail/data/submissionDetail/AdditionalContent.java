/*
 * Extra submission content held as two lists of items, plain and annotated. Each item is either
 * text or a file attachment, and its constructor records which as the build type: 1 for text, 2
 * for file. Readers can therefore check getBuildType before casting.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;
import com.melnofen.android.submissiondetail.data.Attachment;

import java.util.List;

public class AdditionalContent {
    public List<AdditionalItem> items;
    /**
     * The view listener passes this list with a position to the fragment so it can open one
     * annotated entry.
     */
    public List<AdditionalItem> annotatedItems;

    public List<AdditionalItem> getAnnotatedItems() {
        return annotatedItems;
    }

    public List<AdditionalItem> getItems() {
        return items;
    }

    public void setAnnotatedItems(List<AdditionalItem> annotatedItems) {
        this.annotatedItems = annotatedItems;
    }

    public void setItems(List<AdditionalItem> items) {
        this.items = items;
    }

    /**
     * These codes belong to this item hierarchy only; Block and Section reuse the same numbers for
     * their own kinds.
     */
    public static class AdditionalItem extends AssessmentBuildType{
        public static final int ADDITIONAL_ITEM_TEXT = 1;
        public static final int ADDITIONAL_ITEM_FILE = 2;
    }

    public static class TextAdditionalItem extends AdditionalItem {
        public String text;

        public TextAdditionalItem(){
            setBuildType(ADDITIONAL_ITEM_TEXT);
        }

        public String getText(){return text;}

        public void setText(String text){this.text = text;}
    }

    public static class FileAdditionalItem extends AdditionalItem{
        public Attachment attachment;
        public FileAdditionalItem(){
            setBuildType(ADDITIONAL_ITEM_FILE);
        }

        public Attachment getAttachment() {
            return attachment;
        }

        public void setAttachment(Attachment attachment) {
            this.attachment = attachment;
        }
    }
}
