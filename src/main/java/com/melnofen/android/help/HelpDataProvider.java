package com.melnofen.android.help;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;

/**
 * Supplies help page URLs for a help type.
 */
public abstract class HelpDataProvider extends BaseDataProviderImpl {

    /**
     * Return all possible related help content page urls
     * @param type app, collab, istitutional
     * @return help content page urls
     */
    public abstract String[] getHelpUrls(final String type) throws Exception;
}
