package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class wraps BBMobileSDK::ParticipantsResponse, a response that holds a vector of Profile.
 * It converts that vector to and from ArrayList and to and from ProfileBean.
 */
@Name("ParticipantsResponse")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/SharedBaseResponse.h", "shared/model/profile/Profile.h", "shared/model/messages/ParticipantsResponse.h"}, link="BlackboardMobile")
public class ParticipantsResponse extends SharedBaseResponse {

    /** Default constructor. */
    public ParticipantsResponse() { allocate(); }

    /**
     * Implements the conversion from JavaCPP vector of `Profile` to ArrayList.
     *
     * @return the corresponding ArrayList object
     */
    public ArrayList<Profile> getParticipants() {
        // JavaCPP vector
        Pointer vp = GetParticipants();

        // Java vector
        ArrayList<Profile> vec = new ArrayList<Profile>();

        // A null from the adapter means no native vector, so an empty list is returned instead of
        // null.
        if (vp == null) {
            return vec;
        }

        // Dereference each of the vector's element as a Profile object
        for (int i = 0; i < vp.capacity(); i++) {
            // Each Profile copies the address and position of the same repositioned Pointer,
            // giving one wrapper per native element from 0 to capacity()-1. The wrappers are only
            // valid while the native vector is not replaced.
            vec.add(new Profile(vp.position(i)));
        }

        return vec;
    }

    /**
     * <p>Setter for Java ProfileBean objects.</p>
     * @param beans the ArrayList of ProfileBeans
     */
    public void setParticipantsBeans(ArrayList<ProfileBean> beans) {
        // Temporary JavaCPP vector
        ArrayList<Profile> vec = new ArrayList<Profile>();

        // Adds each element
        if (beans != null) {
            // Null entries are skipped, so the native vector can be shorter than the input list.
            for (int i = 0; i < beans.size(); i++) {
                ProfileBean bean = beans.get(i);
                if (bean != null) {
                    // Converts the bean to a native Profile, which setParticipants then copies
                    // into a contiguous array.
                    vec.add(bean.toNativeObject());
                }
            }
        }

        // A null or empty input clears the native participants vector.
        setParticipants(vec);
    }

    /**
     * <p>Getter for Java ProfileBean objects.</p>
     * @return the corresponding ProfileBeans
     */
    public ArrayList<ProfileBean> getParticipantsBeans() {
        // Java vector
        ArrayList<ProfileBean> vec = new ArrayList<ProfileBean>();

        // Convert each Profile element to ProfileBean
        ArrayList<Profile> vp = getParticipants();
        // getParticipants never returns null, so this guard never fires.
        if(vp == null) { return vec; }
        for(int i = 0; i < vp.size(); i++) {
            // Beans are copied from the native wrappers, so they outlive any later SetParticipants
            // call.
            vec.add(new ProfileBean(vp.get(i)));
        }

        return vec;
    }

    /**
     * <p>Setter for JavaCPP vector of Profile.</p>
     * @param vec the ArrayList of Profile objects
     */
    public void setParticipants(ArrayList<Profile> vec) {
        // JavaCPP vector
        Profile vp = new Profile(vec.size());

        // Add each of the Profiles to the vector
        vp.AddList(vec);

        // Set value
        SetParticipants(vp);
    }

    /**
     * Typecasting initializer.
     */
    public ParticipantsResponse(Pointer p) {
        // Wraps an existing native ParticipantsResponse at p without allocating a new one.
        super(p);
    }

    /** Array initializer.  */
    public ParticipantsResponse(int capacity) {
        // Allocates a native array of responses with the given capacity.
        allocateArray(capacity);
    }

    /** Wrapper of the method in C++.  */
    private native void allocate();


    /** Wrapper of the method in C++.  */
    private native void allocateArray(int capacity);


    /** Wrapper of the method in C++.  */
    @Override
    public native long GetCacheUpdateTime();


    /** Wrapper of the method in C++.  */
    @Override
    public native int GetCode();


    /** Wrapper of the method in C++.  */
    @Override
    public native int GetErrorCode();


    /** Wrapper of the method in C++.  */
    @Override
    public native @StdString String GetErrorMessage();


    /** Wrapper of the method in C++.  */
    @Override
    public native boolean GetIsCacheValid();


    /** Wrapper of the method in C++.  */
    @Override
    public native boolean GetIsUseErrorMessageFromServer();


    /** Wrapper of the method in C++.  */
    @Override
    public native int GetOriginalHttpStatusCode();


    /** Wrapper of the method in C++.  */
    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetParticipants();


    /** Wrapper of the method in C++.  */
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);


    /** Wrapper of the method in C++.  */
    @Override
    public native void SetCode(int code);


    /** Wrapper of the method in C++.  */
    @Override
    public native void SetErrorCode(int errorCode);


    /** Wrapper of the method in C++.  */
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);


    /** Wrapper of the method in C++.  */
    @Override
    public native void SetIsCacheValid(boolean isCacheValid);


    /** Wrapper of the method in C++.  */
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);


    /** Wrapper of the method in C++.  */
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);


    /** Wrapper of the method in C++.  */
    public native void SetParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile pParticipants);

}
