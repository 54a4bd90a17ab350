package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

import android.view.View;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Maps a view type, which is the layout resource id, to the BaseViewHolder subclass built for it.
 */
public class ViewHolderManager {

    public HashMap<Integer, Class<? extends BaseViewHolder>> viewHolderClasses = new HashMap<>();

    /**
     * Returns null when no holder is registered for the view type or it cannot be built; a
     * registered class needs a public constructor taking the row view.
     */
    @Nullable
    public BaseViewHolder getViewHolder(int viewType, View view) {
        Class<? extends BaseViewHolder> clazz = viewHolderClasses.get(viewType);
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class Builder {

        public ViewHolderManager manager = new ViewHolderManager();

        /**
         * The layout id is read from the holder's public static field marked with
         * ViewHolderLayoutRes.
         */
        public Builder appendViewHolder(Class<? extends BaseViewHolder> clazz) {
            int layoutResId = -1;
            for (Field field : clazz.getFields()) {
                if (field.getAnnotation(ViewHolderLayoutRes.class) != null) {
                    try {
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
            manager.viewHolderClasses.put(layoutResId, clazz);
            return this;
        }

        public ViewHolderManager build() {
            return manager;
        }
    }
}
