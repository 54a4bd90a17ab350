/*
 * Message backed by a plain string-keyed map; EMPTY is one shared instance.
 */
package com.melnofen.android.appkit.dataprovider;

import java.util.HashMap;

public class BaseMessageImpl extends HashMap<String, Object> implements Message {
    public static final BaseMessageImpl EMPTY = new BaseMessageImpl();
}
