/*
 * Holds the user id and URL returned by the FTW polling call; both are set in the constructor but
 * remain writable through the public fields.
 */
package com.melnofen.android.bblogin.data.pojo;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class FtwLoginPollingResponse {
    public String userId;
    public String url;

    public FtwLoginPollingResponse(String userId, String url) {
        this.userId = userId;
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUserId() {
        return this.userId;
    }
}
