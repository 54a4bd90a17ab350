/*
 * Carries a full OAuth token as plain Java fields and converts it to and from the native
 * SharedOAuthToken. The fields are the access and refresh tokens, token type, secret, redirect
 * URI, account and user ids, provider and protocol codes, and expiry. toNativeObject writes every
 * field into a newly allocated native token, and the SharedOAuthToken constructor reads every
 * field back. The two must stay symmetric: a field added to one but not the other is dropped in a
 * round trip.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.SharedOAuthToken;

/// Bean object for SharedOAuthToken.
public class SharedOAuthTokenBean{

    private String accessToken;
    private String refreshToken;
    private String tokenType;
    private int provider;
    private String redirectUri;
    private String accountName;
    private String accessTokenSecret;
    private String userId;
    /**
     * Protocol code copied as-is in both directions; this class does no range check on it.
     */
    private int oAuthProtocol;
    /**
     * Kept as a double and passed through unchanged by both conversions; it stays 0.0 when never
     * set or when copied from a null or empty native token.
     */
    private double expiredTime;

    public SharedOAuthTokenBean(){

    }

    /// getter
    public String getAccessToken() {
        return accessToken;

    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }

    public String getAccountName() {
        return accountName;
    }

    public double getExpiredTime() {
        return expiredTime;
    }

    public int getOAuthProtocol() {
        return oAuthProtocol;
    }

    public int getProvider() {
        return provider;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getRefreshToken() {

        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUserId() {
        return userId;
    }

    /// setter
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenSecret(String accessTokenSecret) {
        this.accessTokenSecret = accessTokenSecret;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setExpiredTime(double expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setOAuthProtocol(int oAuthProtocol) {
        this.oAuthProtocol = oAuthProtocol;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Copies all ten fields, null strings included, into a freshly allocated native token; two
     * calls give two separate native instances.
     */
    public SharedOAuthToken toNativeObject(){
        SharedOAuthToken res = new SharedOAuthToken();
        res.SetAccessToken(this.getAccessToken());
        res.SetRefreshToken(this.getRefreshToken());
        res.SetTokenType(this.getTokenType());
        res.SetProvider(this.getProvider());
        res.SetRedirectUri(this.getRedirectUri());
        res.SetAccountName(this.getAccountName());
        res.SetAccessTokenSecret(this.getAccessTokenSecret());
        res.SetUserId(this.getUserId());
        res.SetOAuthProtocol(this.getOAuthProtocol());
        res.SetExpiredTime(this.getExpiredTime());
        return res;
    }

    /**
     * When obj is null or its native pointer isNull, every field keeps its default: null strings,
     * 0 for provider and protocol, and 0.0 for expiry.
     */
    public SharedOAuthTokenBean(SharedOAuthToken obj) {
        if (obj != null && !obj.isNull()){
            this.accessToken = obj.GetAccessToken();
            this.refreshToken = obj.GetRefreshToken();
            this.tokenType = obj.GetTokenType();
            this.provider = obj.GetProvider();
            this.redirectUri = obj.GetRedirectUri();
            this.accountName = obj.GetAccountName();
            this.accessTokenSecret = obj.GetAccessTokenSecret();
            this.userId = obj.GetUserId();
            this.oAuthProtocol = obj.GetOAuthProtocol();
            this.expiredTime = obj.GetExpiredTime();
        }
    }
}
