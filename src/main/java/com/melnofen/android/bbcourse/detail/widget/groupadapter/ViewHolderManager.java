/*
 * Maps layout resource ids, which getViewHolder treats as view types, to view holder classes, and
 * creates holders by reflection. The Builder fills one manager's map, either with an explicit id
 * or with the id read from the class's annotated field, and build returns that same manager.
 * getViewHolder then looks up the class for a view type and calls its public single-View
 * constructor.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter;

import android.view.View;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class ViewHolderManager {

    /**
     * Keys are view types; registering the same key again replaces the earlier class.
     */
    public HashMap<Integer, Class<? extends BaseViewHolder>> viewHolderClasses = new HashMap<>();

    @Nullable
    public BaseViewHolder getViewHolder(int viewType, View view) {

        final Class<? extends BaseViewHolder> clazz = viewHolderClasses.get(viewType);

        if (clazz == null) {
            return null;
        }
        try {
            // Needs a public constructor taking exactly one View; if it is missing or throws, the
            // trace is printed and null is returned, the same result as for an unregistered type.
            final Constructor<? extends BaseViewHolder> handler = clazz.getConstructor(View.class);
            return handler.newInstance(view);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static class Builder {

        public ViewHolderManager manager;

        public Builder() {
            manager = new ViewHolderManager();
        }

        public Builder appendViewHolder(int layoutResId, Class<? extends BaseViewHolder> clazz) {
            manager.viewHolderClasses.put(layoutResId, clazz);
            return this;
        }

        public Builder appendViewHolder(Class<? extends BaseViewHolder> clazz) {

            int layoutRedId = -1;

            // getFields lists public fields only, and getInt(null) reads a static value; the first
            // annotated field wins, and if none is found or it can't be read, -1 remains and the
            // exception below is thrown.
            final Field[] fields = clazz.getFields();
            for (Field field: fields) {
                final ViewHolderLayoutRes annotation = field.getAnnotation(ViewHolderLayoutRes.class);
                if (annotation != null) {
                    try {
                        layoutRedId = field.getInt(null);
                        break;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }

            if (layoutRedId < 0) {
                throw new RuntimeException("The view holder ["+ clazz.getCanonicalName() +"] do not contain a layout resource annotation.");
            }

            appendViewHolder(layoutRedId, clazz);

            return this;
        }

        public ViewHolderManager build() {
            return manager;
        }

    }
}
