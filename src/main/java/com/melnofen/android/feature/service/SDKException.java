/*
 * Checked exception that carries an integer code, with either a fixed generic message or a wrapped
 * cause.
 */
package com.melnofen.android.feature.service;

@Deprecated
public class SDKException extends Exception {
    public int code;

    public SDKException(int code) {
        super("Some unknown exception happened in SDK.");
        this.code = code;
    }


    public SDKException(int code, Throwable e){
        super(e);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
