/*
 * Offers one polling call that hands the given Context to
 * LoginFtwCallBuilderUtil.callCustomAuthDevice and returns its FtwLoginPollingResponse as is,
 * letting IO and URI syntax errors pass up to the caller.
 */
package com.melnofen.android.bblogin.data;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.bblogin.data.pojo.FtwLoginPollingResponse;
import com.melnofen.android.bblogin.util.LoginFtwCallBuilderUtil;

import java.io.IOException;
import java.net.URISyntaxException;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class FtwLoginDataProvider extends BaseDataProviderImpl {
    public FtwLoginPollingResponse doPollingLogin(Context context) throws IOException, URISyntaxException {
        return LoginFtwCallBuilderUtil.callCustomAuthDevice(context);
    }
}
