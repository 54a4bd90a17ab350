/*
 * Pairs the identifier file_picker with is_linked_account and file_url keys, held in the Params
 * instance that the constructor builds.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class FilePicker implements ParameterBound<FilePicker.Params> {

    public final Params mParams;

    public FilePicker() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "file_picker";
    }

    public final class Params implements Parameter {
        public final String IS_LINKED_ACCOUNT = "is_linked_account";
        public final String FILE_URL = "file_url";
    }

}
