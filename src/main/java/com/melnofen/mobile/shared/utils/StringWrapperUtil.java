/*
 * Builds one native StringWrapper array from a list of strings by wrapping each string and handing
 * the wrappers to an array sized to the list.
 */
package com.melnofen.mobile.shared.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns Java string lists into the native StringWrapper arrays that @StdVector("BBMobileSDK::StringWrapper")
 * parameters take.
 */
public class StringWrapperUtil {

    /**
     * One StringWrapper per string, in order, copied into a native array of the list's size; a null
     * list throws NullPointerException.
     */
    public static StringWrapper StringListToStringWrapper(List<String> strings) {
        ArrayList<StringWrapper> wrappers = new ArrayList<StringWrapper>();
        for (String s : strings) {
            StringWrapper wrapper = new StringWrapper();
            wrapper.SetString(s);
            wrappers.add(wrapper);
        }
        // An empty list gives an array of size 0, with an empty list added to it.
        StringWrapper array = new StringWrapper(strings.size());
        array.AddList(wrappers);
        return array;
    }
}
