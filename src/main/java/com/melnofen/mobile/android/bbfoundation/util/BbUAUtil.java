package com.melnofen.mobile.android.bbfoundation.util;

/**
 * The app's user-agent token, which web views append to their own user agent. The application sets
 * it once with init; before that getInstance() is null.
 */
public class BbUAUtil {

    private static BbUAUtil sInstance;

    private final String mAppUA;

    private BbUAUtil(String appUA) {
        mAppUA = appUA;
    }

    public static void init(String appUA) {
        sInstance = new BbUAUtil(appUA);
    }

    public static BbUAUtil getInstance() {
        return sInstance;
    }

    /**
     * The given (web view) user agent followed by the app's token; the token alone when there is
     * none, and the given one unchanged when it already carries the token.
     */
    public String getUA(String baseUA) {
        if (StringUtil.isEmpty(baseUA)) {
            return mAppUA;
        }
        if (StringUtil.isEmpty(mAppUA) || baseUA.contains(mAppUA)) {
            return baseUA;
        }
        return baseUA + " " + mAppUA;
    }
}
