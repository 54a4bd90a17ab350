/*
 * Sends user feedback to the utility service, tagged with a category and the app's feedback
 * component name. The caller's type string is turned into a shared feedback category before the
 * post. A missing response raises a general error, and a response with a non-OK code goes to the
 * shared exception helper.
 */
package com.melnofen.android.bbinstructor.feedback;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.android.feedback.FeedbackProvider;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

public class InstructorFeedbackDataProvider extends BaseDataProviderImpl implements FeedbackProvider {

    /**
     * Looked up once from ServiceManager in the constructor and used for every send.
     */
    public final BBUtilityService utilityService;

    public InstructorFeedbackDataProvider(){
        this.utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
    }

    @Override
    public void send(String message, String from, String type) throws CommonException {
        // The component name comes from a string resource read through the application singleton,
        // so send needs the app instance to exist.
        String component = BbAppKitApplication.getInstance().getString(R.string.bbfeedback_component_name);
        // MAX is kept when type is empty. A name that is not a CategoryType constant makes the
        // enum valueOf throw IllegalArgumentException before this mapping is reached. For example,
        // "REPORT_ISSUE" maps to the shared REPORT_ISSUE category.
        SharedConst.FeedbackCategory category = SharedConst.FeedbackCategory.MAX;
        if(!StringUtil.isEmpty(type)){
            FeedbackProvider.CategoryType categoryType = FeedbackProvider.CategoryType.valueOf(type);
            if(categoryType != null){
                switch (categoryType){
                    case HAS_QUESTION:
                        category = SharedConst.FeedbackCategory.HAS_QUESTION;
                        break;
                    case REPORT_ISSUE:
                        category = SharedConst.FeedbackCategory.REPORT_ISSUE;
                        break;
                    case GOOD_FEEDBACK:
                        category = SharedConst.FeedbackCategory.GOOD_FEEDBACK;
                        break;
                    case FEATURE_REQUEST:
                        category = SharedConst.FeedbackCategory.FEATURE_REQUEST;
                        break;
                    case OTHER:
                        category = SharedConst.FeedbackCategory.OTHER;
                        break;
                }
            }
        }

        SharedBaseResponse response = this.utilityService.postFeedback(category.value(), component, from, message);

        if(response == null){
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }

        // A non-null response whose code is not OK is handed to checkException with false. An OK
        // response returns with no further work.
        if(!ResponseUtil.isOk(response.GetErrorCode())){
            CommonExceptionUtil.checkException(response, false);
        }

    }
}
