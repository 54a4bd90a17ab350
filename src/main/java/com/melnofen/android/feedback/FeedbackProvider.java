/*
 * Defines the data contract for sending user feedback with a type, message text and email address,
 * along with numbered feedback categories.
 */
package com.melnofen.android.feedback;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;

public interface FeedbackProvider extends DataProvider {

    enum CategoryType {
        HAS_QUESTION(0),
        REPORT_ISSUE(1),
        FEATURE_REQUEST(2),
        GOOD_FEEDBACK(3),
        OTHER(4);

        CategoryType(int value) {
            this.mValue = value;
        }

        private final int mValue;
    }

    /**
     * 发送反馈
     */
    void send(String ptype, String content, String email) throws CommonException;

}
