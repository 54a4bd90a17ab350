/*
 * Bridges the shared credential service's authorization-failed callback to this session-expire
 * handler. registerToEmitter builds a callback that only calls notifySessionExpiredHandler and
 * hands it to the service. unregisterFromEmitter removes it and clears the field. Both methods
 * fetch the service from ServiceManager on each call.
 */
package com.melnofen.android.bbinstructor.launch;

import com.melnofen.android.bblaunch.SessionExpireUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

/**
 * Listens to the SDK's authorization failures: each one is a session-expired event, which opens
 * the login again.
 */
public class SessionExpireHandlerImpl extends SessionExpireUtil.SessionExpireHandler {

    /**
     * Kept while registered, so the SDK's callback stays reachable.
     */
    public BBSharedCredentialService.IBBAuthorizationFailedCallback authorizationFailedCallback;

    @Override
    public void registerToEmitter() {
        authorizationFailedCallback = new BBSharedCredentialService.IBBAuthorizationFailedCallback() {
            @Override
            public void invoked() {
                notifySessionExpiredHandler();
            }
        };
        ServiceManager.getInstance().get(BBSharedCredentialService.class)
                .RegisterRequestAuthorizationFailedCallback(authorizationFailedCallback);
    }

    @Override
    public void unregisterFromEmitter() {
        // The unregister call takes no callback argument, so it does not depend on the field,
        // which is cleared only afterwards.
        ServiceManager.getInstance().get(BBSharedCredentialService.class)
                .unRegisterRequestAuthorizationFailedCallback();
        authorizationFailedCallback = null;
    }
}
