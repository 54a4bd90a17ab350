/*
 * Builds the Java profile bean that matches a requested role from a native profile wrapper,
 * choosing the wrapper getter and the bean class together.
 */
package com.melnofen.mobile.shared.utils;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.profile.ProfileWrapper;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.StudentBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;

public class SharedObjectWrapperUtil {
    /**
     * Returns null for a null wrapper, and a null profileType throws NullPointerException at the
     * switch. Each listed role reads its own getter; for example, STUDENT builds a StudentBean
     * from GetStudent(). Any other enum value gets a plain ProfileBean from GetProfile().
     */
    public static ProfileBean getProfileBeanFromWrapper(ProfileWrapper profilePtr, SharedConst.ProfileType profileType) {
        if (profilePtr == null) {
            return null;
        }
        ProfileBean profileBean;
        switch (profileType) {
            case INSTRUCTOR:
                profileBean = new InstructorBean(profilePtr.GetInstructor());
                break;
            case TEACHING_ASSISTANT:
                profileBean = new TeachingAssistantBean(profilePtr.GetTeachingAssistant());
                break;
            case STUDENT:
                profileBean = new StudentBean(profilePtr.GetStudent());
                break;
            default:
                profileBean = new ProfileBean(profilePtr.GetProfile());
                break;
        }

        return profileBean;
    }
}
