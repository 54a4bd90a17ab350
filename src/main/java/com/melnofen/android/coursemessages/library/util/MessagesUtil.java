/*
 * Turns a message's participants into display text and avatar data for course message lists and
 * replies. One builder keeps the sender's profile and names every role-holding participant.
 * Another drops the current user, puts the sender first and picks up to two avatars plus a
 * counter. A width-aware variant fits recipient names into a TextView and sums up the rest as +N.
 * Other helpers wrap profiles as chips, log creation telemetry, pick the all-members label and
 * build the HTML reply quote.
 */
package com.melnofen.android.coursemessages.library.util;

import android.app.Activity;
import android.util.Pair;
import android.widget.TextView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.CourseMessageSplitAvatar;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessagesUtil {

    /**
     * Returns the profile to show plus the participant names; only participants with a non-empty
     * role count, and a name already in the text is not added again.
     */
    public static Pair<ProfileModel, String> getMessageToList(MessagesModel messagesModel) {
        ProfileModel singleToProfileDisplay = null;
        StringBuilder sb = new StringBuilder();
        for (ProfileModel tmpProfile : messagesModel.getParticipants()) {
            if (!sb.toString().contains(tmpProfile.getDisplayName()) && !StringUtil.isEmpty(tmpProfile.getUserRole())) {
                // The sender's name moves to the front of the text, and the sender becomes the
                // shown profile even if another was picked earlier; otherwise the first non-sender
                // is kept.
                if (messagesModel.getSender().getDisplayName().equals(tmpProfile.getDisplayName())) {
                    if (sb.length() > 0) {
                        sb.insert(0, messagesModel.getSender().getDisplayName() + ", ");

                    } else {
                        sb.append(messagesModel.getSender().getDisplayName());
                        sb.append(", ");
                    }
                    singleToProfileDisplay = tmpProfile;
                } else {
                    sb.append(tmpProfile.getDisplayName());
                    sb.append(", ");

                    if (singleToProfileDisplay == null) {
                        singleToProfileDisplay = tmpProfile;
                    }
                }
            }
        }
        // Only the final comma is removed and its trailing space stays: participants Bob, Ann
        // (sender), Cy give Ann as the profile and the text Ann, Bob, Cy followed by a space.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }

        return new Pair<>(singleToProfileDisplay, sb.toString());
    }

    /**
     * Returns avatar data and the names of everyone except the user with profileId, compared
     * case-insensitively, with the sender moved first.
     */
    public static Pair<CourseMessageSplitAvatar, String> getMessageToParticipantList(MessagesModel messagesModel, String profileId) {
        List<ProfileModel> tmpParticipants = new ArrayList<>();
        StringBuilder messageSendTo = new StringBuilder();
        CourseMessageSplitAvatar courseMessageAvatars = new CourseMessageSplitAvatar();

        // When the current user is the sole participant they are kept, so the result still has a
        // name and an avatar.
        if ((messagesModel.getParticipants().size() == 1) && (messagesModel.getParticipants().get(0).getProfileId().equalsIgnoreCase(profileId))) {
            tmpParticipants.add(messagesModel.getParticipants().get(0));
        } else {
            for (ProfileModel profile : messagesModel.getParticipants()) {
                if (!profileId.equalsIgnoreCase(profile.getProfileId())) {
                    if (messagesModel.getSender().getDisplayName().equals(profile.getDisplayName())) {
                        tmpParticipants.add(0, profile);
                    } else {
                        tmpParticipants.add(profile);
                    }
                }
            }
        }

        // Names are de-duplicated by their text, but the avatar counter below counts every kept
        // profile.
        for (ProfileModel tmpParticipant : tmpParticipants) {
            if (!messageSendTo.toString().contains(tmpParticipant.getDisplayName())) {
                messageSendTo.append(tmpParticipant.getDisplayName());
                messageSendTo.append(", ");
            }
        }

        if (!messageSendTo.toString().isEmpty()) {
            messageSendTo.deleteCharAt(messageSendTo.lastIndexOf(","));
        }
        // A course inbox message can have from 1 to total participants number of profiles in a participant list. Call this N.
        // 1. If N >= 3, we display the profile photo for the first profile in the list, and show +X counter in the place of where
        // normally the second profile image would be located. X = N -1.
        // 2. If N = 2, we display the photos of both profiles.
        // 3. If N =1, we only display one profile photo and do not show the +X counter
        if (tmpParticipants.size() == 1) {
            courseMessageAvatars.setProfileRecent(tmpParticipants.get(0));
        } else if (tmpParticipants.size() == 2) {
            courseMessageAvatars.setProfileRecent(tmpParticipants.get(0));
            courseMessageAvatars.setProfileParticipant(tmpParticipants.get(1));
        } else if (tmpParticipants.size() > 2) {
            // Example: participants me, Ann, Bob (sender), Cy become Bob, Ann, Cy, so Bob is the
            // recent avatar with a counter of 2. With nobody left, no branch runs and the avatar
            // object is returned with nothing set.
            courseMessageAvatars.setProfileRecent(tmpParticipants.get(0));
            courseMessageAvatars.setTotalNumberOfParticipants(tmpParticipants.size() - 1);
        }

        return new Pair<>(courseMessageAvatars, messageSendTo.toString());
    }

    /**
     * Wraps each profile, in order, in a ChipItemModel with the flag set to false; an empty input
     * gives an empty list.
     */
    public static List<ChipItemModel> constructToList(List<ProfileModel> toUsersArray) {
        List<ChipItemModel> arrToUsersRecipients = new ArrayList<>();
        for (ProfileModel profileModel : toUsersArray) {
            arrToUsersRecipients.add(new ChipItemModel(profileModel, false));
        }

        return arrToUsersRecipients;
    }

    /**
     * Logs one course_messages telemetry event whose map carries the given Type and Result values.
     */
    public static void sendTelemetryCreateMessage(Activity activity, String type, String result) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Type", type);
        hashMap.put("Result", result);
        TelemetryLogUtil.logHasMapTelemetry(activity, "course_messages", hashMap);
    }

    // Checks whether the text plus room for a "+N" counter no longer fits the view's width
    public static boolean exceedsWidth(TextView text, String strNewLine) {
        // The suffix reserves room for a comma and a counter of up to four digits. A view not yet
        // measured has width 0, so the check is then true.
        String checkString = strNewLine + ", +1234";
        return text.getPaint().measureText(checkString) >= text.getMeasuredWidth();
    }

    /**
     * Returns a string resource id, not text, choosing the organization wording when
     * isOrganization is true.
     */
    public static int getAllCourseMembersString(boolean isOrganization) {
        return isOrganization ? R.string.bbcourse_messages_organization_all_course_members
                : R.string.bbcourse_messages_all_course_members;
    }

    public static String setNonEditableSelectedContacts(TextView mSelectedContacts, List<ProfileModel> contacts) {
        StringBuilder newLine = new StringBuilder();
        String strNewLine = "";
        int position = 0;
        for (int i = 0; i < contacts.size(); i++) {
            newLine.append(contacts.get(i).getDisplayName());
            // A lone contact is always accepted whatever its width; otherwise setting i past the
            // end stops the loop at the first name that does not fit.
            if (MessagesUtil.exceedsWidth(mSelectedContacts, newLine.toString()) && contacts.size() != 1) {
                i = contacts.size();
            } else {
                strNewLine = newLine.toString();
                newLine.append(", ");
                position = i + 1;
            }
        }

        String allRecipientStr;
        // Example: for Ann, Bob, Cy, Dee where adding Cy overflows, the result is Ann, Bob, +2. If
        // even the first of several names overflows, the result is empty with no counter.
        if (!strNewLine.isEmpty() && (contacts.size() - position > 0)) {
            allRecipientStr = strNewLine.concat(", +").concat(contacts.size() - position + "");
        } else {
            allRecipientStr = strNewLine;
        }
        return allRecipientStr;
    }

    /**
     * Joins the prompt, a <br>, messageId directly followed by the reply-style date, another <br>,
     * then the original description, or empty text when that is null.
     */
    public static String constructReplyMessageThread(String courseMessagePromptString, MessagesModel messagesModel, String messageId) {
        String originalMessage = "";
        if (messagesModel.getMessageDescription() != null) {
            originalMessage = messagesModel.getMessageDescription();
        }

        return courseMessagePromptString.concat("<br>").concat(messageId).concat(MessageDateUtil.getReplyDateFormat(messagesModel.getPostDate())).concat("<br>").concat(originalMessage);
    }
}
