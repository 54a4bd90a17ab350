/*
 * Presenter for a single course message: it holds the course, conversation and folder context,
 * fetches message details on an IO thread, and delivers them on the main thread to the abstract
 * onCourseMessageReceived. initLocalVariables must run first, because fetching, deleting and the
 * recipient text all read the fields it sets. A deletion drives the viewer's loading, success and
 * error dialogs in turn. The helpers turn a message's sender and its TO, CC and BCC participants
 * either into a comma-separated text that puts the current user first, or into a flat list of
 * group markers followed by profiles.
 */
package com.melnofen.android.coursemessages.library.basemessagedetail;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.RecipientModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class CourseMessageBaseDetailPresenter extends BbPresenter<CourseMessageBaseDetailViewer, CourseMessagesHostDataProvider> {
    public String mCourseId;
    public String mConversationId;
    public String mFolderId;
    public boolean mIsOrganization;
    public int mCourseViewType;
    public CourseMessageType.FolderType folderType;
    /**
     * Used only to resolve the localized "you" text in getMessageToList.
     */
    public Context mContext;

    public CourseMessageBaseDetailPresenter(CourseMessageBaseDetailViewer mViewer, CourseMessagesHostDataProvider mProvider) {
        super(mViewer, mProvider);
    }

    /**
     * methods expecting the user to override as per their requirement
     *
     */
    public HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> getLoadingDialogConfig(CourseMessageConstants.ProcessLoading processLoading) {
        // Default is an empty map, so the delete dialog gets no state configuration unless a
        // subclass overrides this.
        return new HashMap<>(4);
    }

    /**
     * Called on the main thread for every fetched result; isRefresh carries the forceLoad flag of
     * the fetch that produced it.
     */
    public abstract void onCourseMessageReceived(CourseMessageModel mMessages, boolean isRefresh);


    /**
     * Support methods, providing utilities
     */
    public String getMessageToList(MessagesModel mModel) {
        List<ProfileModel> allRecipients = mModel.getParticipants();
        StringBuilder recipients = new StringBuilder();
        String msg = "";
        for (ProfileModel profileModel : allRecipients) {
            // Ids are compared case-sensitively here, unlike getSenderName and isSoleParticipant,
            // which ignore case.
            if (profileModel.getProfileId().equals(getCurrentUserId())) {
                msg = mContext.getString(R.string.bbcourse_messages_you);
                if (recipients.toString().isEmpty())
                    recipients.append(msg).append(", ");
                else
                    recipients.insert(0, msg + ", ");
            } else
                recipients.append(profileModel.getDisplayName()).append(", ");
        }
        // remove the trailing comma
        if (!recipients.toString().isEmpty())
            recipients.deleteCharAt(recipients.lastIndexOf(","));

        // Only the last comma is deleted, so "You, A, B, " becomes "You, A, B " with its trailing
        // space.
        return recipients.toString();
    }

    public ArrayList<ProfileModel> getRecipientList(final MessagesModel mMessages) {

        // The list is flat: a FROM marker, the sender, then a marker followed by its profiles for
        // each of TO, CC and BCC, each group added only when non-empty.
        ArrayList<ProfileModel> mParticipants = new ArrayList<>();
        mParticipants.add(new RecipientModel(RecipientModel.RecipientType.FROM));
        mParticipants.add(mMessages.getSender());
        if (mMessages.getParticipants() != null && !mMessages.getParticipants().isEmpty())
            addRecipients(RecipientModel.RecipientType.TO, mMessages.getSender(), mParticipants, mMessages.getParticipants());
        if (mMessages.getCcParticipants() != null && !mMessages.getCcParticipants().isEmpty())
            addRecipients(RecipientModel.RecipientType.CC, mMessages.getSender(), mParticipants, mMessages.getCcParticipants());
        if (mMessages.getBccParticipants() != null && !mMessages.getBccParticipants().isEmpty())
            addRecipients(RecipientModel.RecipientType.BCC, mMessages.getSender(), mParticipants, mMessages.getBccParticipants());

        return mParticipants;
    }

    public String getXSRFToken() {
        return getDataProvider().getXSRFToken();
    }

    /**
     * @param profileModel
     * @param you
     * @return this will return sender name and if it is current user then it will return you as name
     */
    public String getSenderName(ProfileModel profileModel, String you) {

        // Compared ignoring case against the stored credentials, so a match returns the caller's
        // "you" text instead of the display name.
        boolean isSender = getDataProvider().getMyCredentials().equalsIgnoreCase(profileModel.getProfileId());
        if (isSender) {
            return you;
        } else {
            return profileModel.getDisplayName();
        }
    }

    public final void addRecipients(RecipientModel.RecipientType recipient, ProfileModel participant, List<ProfileModel> finalList, List<ProfileModel> newParticipants) {
        // Always adds the group marker; if the sender is the group's only member the sender itself
        // follows, otherwise members whose display name differs from the sender's. With sender S,
        // TO [S, A] gives the TO marker and A, while TO [S] gives the TO marker and S.
        boolean self = isSoleParticipant(participant, newParticipants);
        finalList.add(new RecipientModel(recipient));
        if (!self) {
            for (ProfileModel profileModel : newParticipants) {
                if (!StringUtil.equals(profileModel.getDisplayName(), participant.getDisplayName())) {
                    finalList.add(profileModel);
                }
            }
        } else
            finalList.add(participant);
    }

    /**
     * @param currentUser    profile to look for
     * @param participants   participant list
     * @return  true if the given profile is the sole participant otherwise false
     */
    public final boolean isSoleParticipant(ProfileModel currentUser, List<ProfileModel> participants) {
        // Exactly one entry whose id matches ignoring case; an empty list gives false.
        return participants.size() == 1 && participants.get(0).getProfileId().equalsIgnoreCase(currentUser.getProfileId());
    }

    /*
    Init Methods
    * */
    public void initLocalVariables(Context mContext, String mCourseId, String mConversationId, boolean mIsOrganization, String mFolderId, CourseMessageType.FolderType mType, int mCourseViewType) {
        this.mContext = mContext;
        this.mCourseId = mCourseId;
        this.mConversationId = mConversationId;
        this.mIsOrganization = mIsOrganization;
        this.mFolderId = mFolderId;
        this.folderType = mType;
        this.mCourseViewType = mCourseViewType;
    }

    //**************************** Dynamic Methods ***************************//

    /**
     * @return current user userId
     */
    public String getCurrentUserId() {
        return getDataProvider().getMyCredentials();
    }

    public void refreshCookies() {
        if (getDataProvider() != null) {
            // WebView cookies are cleared first so the ones restored by the data provider are the
            // only ones present; nothing happens without a provider.
            CookieManager.getInstance().removeAllCookies(null);
            getDataProvider().refreshCookies();
        }
    }

    public void getCourseMessageDetails(final boolean forceLoad) {
        getCourseMessageDetails(forceLoad, false);
    }

    public void getCourseMessageDetails(final boolean forceLoad, final boolean forceRemove) {
        subscribe(Observable.create(new Observable.OnSubscribe<CourseMessageModel>() {
            @Override
            public void call(final Subscriber<? super CourseMessageModel> subscriber) {
                try {
                    // Runs on an IO thread; only CommonException is caught and forwarded to
                    // onError.
                    subscriber.onNext(getDataProvider().getMessageDetails(
                            mCourseId
                            , mConversationId
                            , folderType
                            , mFolderId
                            , mCourseViewType
                            , mIsOrganization
                            , forceLoad));
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CourseMessageModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                mViewer.showDetailErrorMessage(e);
            }

            @Override
            public void onNext(CourseMessageModel messageDetailsList) {
                onCourseMessageReceived(messageDetailsList, forceLoad);
                // A forced load without forceRemove triggers one more fetch with forceLoad false,
                // so the viewer receives two results; that second fetch starts no further one.
                if (forceLoad && !forceRemove)
                    getCourseMessageDetails(false);
            }
        }));

    }

    public void deleteMessage() {
        subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                try {

                    getDataProvider().deleteMessage(mCourseId, mConversationId, mIsOrganization, folderType, mFolderId);

                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {

            @Override
            public void onCompleted() {
                // Success is shown on completion, not in onNext, which gets only a null value.
                mViewer.showSuccessLoadingDialog(CourseMessageConstants.ProcessLoading.DELETE);
                Log.v("DeleteMessage", "Message Deleted status - msg Id : " + mConversationId);
            }

            @Override
            public void onStart() {
                // Shows the loading dialog when the subscription starts, using the subclass's
                // state configuration.
                mViewer.showLoadingDialogView(CourseMessageConstants.ProcessLoading.DELETE, getLoadingDialogConfig(CourseMessageConstants.ProcessLoading.DELETE));
            }

            @Override
            public void onNext(Void dataVoid) {

            }

            @Override
            public void onError(final Throwable e) {
                mViewer.showErrorLoadingDialog(CourseMessageConstants.ProcessLoading.DELETE, e);
            }

        }));
    }

}
