package com.melnofen.android.appkit.dataprovider;

/**
 * This is a marker which defines the required data structure of messages.
 */
public interface Message {
}
