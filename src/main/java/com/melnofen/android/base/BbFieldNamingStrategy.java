package com.melnofen.android.base;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Customize Gson's FieldNamingStrategy to map m-prefixed members field name to the name without m prefixed.
 *
 */
public class BbFieldNamingStrategy implements FieldNamingStrategy {
    @Override
    public String translateName(Field f) {
        final String name = f.getName();

        // Names of one character cannot carry the prefix and are returned unchanged.
        if(name.length() < 2) {
            return name;
        }

        // translate from mFieldName to fieldName
        return ('m' == name.charAt(0) && Character.isUpperCase(name.charAt(1))) ?
                String.valueOf(Character.toLowerCase(name.charAt(1))) + name
                        .substring(2, name.length()) : name;
    }
}
