/*
 * Resolves a pair of help URLs for a named context, with slot 0 holding the main URL and slot 1
 * the localized one. The "app" and "collab" contexts first refresh the server-driven parameters
 * through fetchServerDrivenResponse and read their URLs from that response. The
 * "institutionalPolicy" context reads the policy URL held by the SDK and leaves slot 1 null. A
 * CommonException passes through unchanged, and any other exception is logged and wrapped as a
 * general error.
 */
package com.melnofen.android.bbinstructor.help;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.InstitutionalPolicySdkUtil;
import com.melnofen.android.bbinstructor.util.ServerDrivenParamUtil;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.help.HelpDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.utility.ServerDrivenResponse;

public class HelpDataProviderImpl extends HelpDataProvider {

    @Override
    public String[] getHelpUrls(String param) throws Exception {
        // The array always has length 2, and an unmatched param leaves both slots null. A null
        // param makes the string switch throw NullPointerException, which the generic catch below
        // wraps as GENERAL_ERROR.
        String[] helpLink = new String[2];
        try {
            ServerDrivenResponse serverDrivenResponse;
            switch (param) {
                case "app":
                    serverDrivenResponse = fetchServerDrivenResponse();
                    helpLink[0] = ServerDrivenParamUtil.getHelpUrl(serverDrivenResponse);
                    helpLink[1] = ServerDrivenParamUtil.getLocalizedHelpUrl(serverDrivenResponse);
                    break;
                case "collab":
                    serverDrivenResponse = fetchServerDrivenResponse();
                    helpLink[0] = ServerDrivenParamUtil.getValue(serverDrivenResponse, SharedConst.SDPKey.INSTRUCTOR_COLLAB_NEED_HELP_PAGE_URL);
                    helpLink[1] = ServerDrivenParamUtil.getValue(serverDrivenResponse, SharedConst.SDPKey.INSTRUCTOR_LOCALIZED_COLLAB_HELP_PAGE_URL);
                    break;
                case "institutionalPolicy":
                    InstitutionalPolicy policy = InstitutionalPolicySdkUtil.getInstitutionalPolicy();
                    helpLink[0] = policy != null ? policy.getInstitutionalPolicyUrl() : null;
                    helpLink[1] = null;
                    break;
            }
        } catch (CommonException e) {
            // Rethrown as is so that its specific error code is not replaced by the GENERAL_ERROR
            // wrapping below.
            throw e;
        } catch (Exception e) {
            Logr.error("HelpDataProviderImpl", "Unexpected exception happened when fetching help url.", e);
            throw new CommonException(CommonErrorCode.GENERAL_ERROR, e);
        }
        return helpLink;
    }

    /**
     * Refreshes the parameters on every call, and checkException inspects the response before any
     * URL is read from it.
     */
    public final ServerDrivenResponse fetchServerDrivenResponse() throws Exception {
        ServerDrivenResponse serverDrivenResponse;
        serverDrivenResponse = ServerDrivenParamUtil.refreshServerDrivenParams();
        CommonExceptionUtil.checkException(serverDrivenResponse);
        return serverDrivenResponse;
    }
}
