/*
 * Immutable holder for one string key, which the static getKey reads from a given instance.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class SessionKey {
    public final String key;

    public SessionKey(@NonNull String key) {
        this.key = key;
    }

    public static String getKey(SessionKey sessionKey) {
        return sessionKey.key;
    }
}
