/*
 * Bridges a native institution search into Java through JavaCPP. searchInstitutions calls the
 * native search and, when the native response is non-empty, wraps each SharedInstitution it holds
 * in a SharedInstitutionBean and stores that list back on the response. For example, a search that
 * returns three institutions gets a bean list of three in the same order, and an empty result gets
 * an empty bean list. The response is returned even when it is null or empty.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.credential.SharedInstitution;
import com.melnofen.mobile.shared.model.credential.SharedInstitutionResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("SharedInstitutionService")
@Platform(include = {"shared/service/SharedInstitutionService.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class BBSharedInstitutionService extends Pointer {
    public BBSharedInstitutionService() { allocate(); }
    public BBSharedInstitutionService(Pointer p) { super(p); }
    public native void allocate();

    public SharedInstitutionResponse searchInstitutions(String name) {
        SharedInstitutionResponse response = SearchInstitutions(name);
        // The beans are built only for a real native response; a null or empty one is returned
        // without setInstitutionBeans being called.
        if (response != null && !response.isNull()) {
            ArrayList<SharedInstitution> institutions = response.getInstitutions();
            ArrayList<SharedInstitutionBean> institutionBeans =
                    new ArrayList<SharedInstitutionBean>();
            for(SharedInstitution institution : institutions ) {
                SharedInstitutionBean bean = new SharedInstitutionBean(institution);
                institutionBeans.add(bean);
            }
            response.setInstitutionBeans(institutionBeans);
        }
        return response;
    }

    private native @SmartPtr(retType = "BBMobileSDK::SharedInstitutionResponse")
    SharedInstitutionResponse SearchInstitutions(String name);
}
