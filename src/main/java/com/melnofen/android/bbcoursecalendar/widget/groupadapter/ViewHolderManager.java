package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import android.view.View;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * Maps a view type, which is the layout resource id, to the BaseViewHolder subclass built for it.
 */
public class ViewHolderManager {
    private HashMap<Integer, Class<? extends BaseViewHolder>> viewHolders = new HashMap<>();

    /**
     * To return an object of ViewHolder, which is subclass of the BaseViewHolder.
     * Returns null if no view holder is registered for the view type or it cannot be created.
     */
    @Nullable
    public BaseViewHolder getViewHolder(int viewType, View view) {
        // A view type that was never registered gives null here, and the method returns null
        // rather than throwing.
        Class<? extends BaseViewHolder> holderClz = viewHolders.get(viewType);
        if (holderClz == null) {
            return null;
        }
        try {
            // Each registered class needs a public constructor taking a single View; without one
            // this fails and null is returned.
            return holderClz.getConstructor(View.class).newInstance(view);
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
        private ViewHolderManager manager = new ViewHolderManager();
        /**
         * To add a view holder that extends the BaseViewHolder.
         * It requires to use the @ViewHolderLayoutRes to annotate one of the class fields to provide the layout resource id.
         */
        public Builder appendViewHolder(Class<? extends BaseViewHolder> vhClz) {
            // A result below zero means no annotated field was found or its value could not be
            // read.
            int layoutResId = -1;
            // getFields only lists public fields, so the annotated layout field must be public to
            // be seen.
            for(Field field : vhClz.getFields()) {
                ViewHolderLayoutRes annotation = field.getAnnotation(ViewHolderLayoutRes.class);
                if(annotation != null) {
                    try {
                        // Reading with a null instance only works for a static int field; an
                        // instance field throws NullPointerException here.
                        layoutResId= field.getInt(null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Only the first annotated field found is used.
                    break;
                }
            }
            // Missing or negative layout ids stop registration here, instead of failing later when
            // holders are created.
            if(layoutResId < 0) {
                throw new RuntimeException("The view holder [" + vhClz.getCanonicalName() + "] do not contain a layout resource annotation.");
            }
            appendViewHolder(layoutResId, vhClz);
            return this;
        }


        /**
         * Here, we are trying to provide an layout resource id instead of myself finding the ViewHolderLayoutRes annotated field.
         */
        public Builder appendViewHolder(int layoutResId, Class<? extends BaseViewHolder> vhClz) {
            // The layout id is the map key, so registering a second class with the same id
            // replaces the first.
            getViewHolders(this.manager).put(layoutResId, vhClz);
            return this;
        }

        public ViewHolderManager build() {
            // Each call returns the same manager instance, so appends made after build still
            // change it.
            return this.manager;
        }
    }

    private ViewHolderManager(){};

    private static HashMap<Integer, Class<? extends BaseViewHolder>> getViewHolders(ViewHolderManager manager) {
        return manager.viewHolders;
    }
}
