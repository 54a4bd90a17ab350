/*
 * Maps layout ids to holder classes for the announcements list. Each appended holder class is
 * scanned for its annotated layout field, and the adapter later builds holders by layout id from
 * the finished map.
 */
package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

import java.lang.reflect.Field;

/**
 * The course detail list's holder map; its Builder reads this package's ViewHolderLayoutRes.
 */
public class ViewHolderManager extends com.melnofen.android.bbcourse.detail.widget.groupadapter.ViewHolderManager {

    public static class Builder {

        public ViewHolderManager manager = new ViewHolderManager();

        /**
         * The layout id is read from the holder's public static field marked with
         * ViewHolderLayoutRes.
         */
        public Builder appendViewHolder(Class<? extends BaseViewHolder> clazz) {
            // -1 marks that no layout was found; if it is still -1 after the scan, the class is
            // rejected with an exception.
            int layoutResId = -1;
            // getFields lists only public fields, inherited ones included, and only the first
            // annotated field is read.
            for (Field field : clazz.getFields()) {
                if (field.getAnnotation(ViewHolderLayoutRes.class) != null) {
                    try {
                        // The null target requires a static field; if access fails, the id stays
                        // -1 and the check below throws.
                        layoutResId = field.getInt(null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            if (layoutResId < 0) {
                throw new RuntimeException("The view holder [" + clazz.getCanonicalName() + "] do not contain a layout resource annotation.");
            }
            // A second holder appended for the same layout id replaces the first one.
            manager.viewHolderClasses.put(layoutResId, clazz);
            return this;
        }

        public ViewHolderManager build() {
            // The Builder's own manager is returned, not a copy, so later appends still change it.
            return manager;
        }
    }
}
