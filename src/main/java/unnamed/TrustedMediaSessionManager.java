/*
 * Answers media-control trust queries by asking the platform MediaSessionManager, fetched once
 * from the context at construction. Remote callers are represented by the nested wrapper, which
 * holds a platform RemoteUserInfo and forwards package name, pid and uid to it.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSessionManager;

import androidx.annotation.RequiresApi;
import androidx.core.util.ObjectsCompat;

/** Helper for accessing MediaSessionManager. */
@RequiresApi(28)
public class TrustedMediaSessionManager extends MediaSessionManagerBase {
    public MediaSessionManager mediaSessionManager;

    public TrustedMediaSessionManager(Context context) {
        super(context);
        mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
    }

    @Override
    public boolean isTrusted(androidx.media.MediaSessionManager.RemoteUserInfoImpl remoteUserInfo) {
        // Any RemoteUserInfoImpl other than this wrapper is reported as not trusted without asking
        // the platform.
        if (remoteUserInfo instanceof RemoteUserInfoWrapper) {
            return mediaSessionManager.isTrustedForMediaControl(
                    ((RemoteUserInfoWrapper) remoteUserInfo).userInfo);
        } else {
            return false;
        }
    }

    public static final class RemoteUserInfoWrapper implements androidx.media.MediaSessionManager.RemoteUserInfoImpl {
        public final MediaSessionManager.RemoteUserInfo userInfo;

        /**
         * Builds a new platform RemoteUserInfo from the three values, while the other constructor
         * keeps a given one.
         */
        public RemoteUserInfoWrapper(String packageName, int pid, int uid) {
            userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
        }

        public RemoteUserInfoWrapper(MediaSessionManager.RemoteUserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public String getPackageName() {
            return userInfo.getPackageName();
        }

        @Override
        public int getPid() {
            return userInfo.getPid();
        }

        @Override
        public int getUid() {
            return userInfo.getUid();
        }

        @Override
        public int hashCode() {
            // Hashing and equality both go through userInfo alone, so wrappers around equal
            // RemoteUserInfo objects act as one key in hash-based collections.
            return ObjectsCompat.hash(userInfo);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RemoteUserInfoWrapper)) {
                return false;
            }
            final RemoteUserInfoWrapper other = (RemoteUserInfoWrapper) o;
            return userInfo.equals(other.userInfo);
        }
    }
}
