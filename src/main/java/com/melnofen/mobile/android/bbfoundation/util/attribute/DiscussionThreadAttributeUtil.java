/*
 * Builds a discussion thread subtitle that has text only for the COMMENTED state: the commented
 * label filled with the comment's display date string. A null attribute, any other state, or a
 * missing comment time yields an empty string, never null.
 */
package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;

public class DiscussionThreadAttributeUtil extends ContentAttributeUtil {

    public static String getDiscussionThreadSubTitle(DiscussionThreadAttribute discussionThreadAttribute, Resources resources) {
        StringBuilder stringBuilder = new StringBuilder("");

        // Returning early avoids reading the state of a null attribute.
        if (discussionThreadAttribute== null){
            return stringBuilder.toString();
        }

        switch (discussionThreadAttribute.getDiscussionThreadState()){
            case COMMENTED:
                // The timestamp is checked for null before it is unboxed into a long, so a missing
                // time simply leaves the subtitle empty.
                if(discussionThreadAttribute.getCommentedAt() != null) {
                    long commentTime = discussionThreadAttribute.getCommentedAt();
                    stringBuilder.append(resources.getString(R.string.bbfoundation_assessment_attribute_util_label_commented,
                            getDateTimeString(commentTime, resources)));
                }
                break;
            default:
                break;
        }

        return stringBuilder.toString();

    }
}
