package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.concurrent.TimeUnit;

public abstract class AvatarFailureCache
{
    // time after which a recorded failure expires
    public static final long FAILURE_TTL_MILLIS =
            TimeUnit.MINUTES.toMillis(30); // 30mins

    /**
     * Cache for failed avatars
     * key: key of the failed resource
     * value: System.currentTimeMillis() as a hex string when the failure attempt happens
     */
    public static final LruCache<String, String> cache =
            new AvatarLruCache(10 * 1024);

    /**
     * Reads a hex timestamp written by toHexTimestamp; any unparsable value yields 0, which makes
     * the entry look expired.
     */
    public static long parseTimestamp(@NonNull final String string) {
        try {
            return Long.valueOf(string, 16);
        } catch (final Exception e) {
            return 0L;
        }
    }

    /**
     * Whether a download failure for the key was recorded and has not expired yet.
     * An expired entry is removed from the cache.
     * @param key key stored in the cache
     * @return true if the resource should not be retried yet
     */
    public static boolean isRecentlyFailed(@Nullable final String key) {
        if (key == null) {
            return false;
        }

        // A missing entry, including one evicted by the LRU cache, counts as never failed.
        final String val = cache.get(key);
        if (val == null) {
            return false;
        }

        // check if expired
        final long delta = System.currentTimeMillis() - parseTimestamp(val);
        // The boundary is inclusive: exactly 30 minutes after the failure the key may be retried.
        if (delta >= FAILURE_TTL_MILLIS) {
            removeFailed(key);
            return false;
        }

        return true;
    }

    public static void markFailed(@Nullable final String key) {
        if (key == null) {
            return;
        }
        // An unexpired failure keeps its first timestamp, so repeated failures do not extend the
        // 30 minute window.
        if (isRecentlyFailed(key)) {
            return;
        }
        cache.put(key, toHexTimestamp(System.currentTimeMillis()));
        Logr.debug("AvatarDownloadFailedCache", "put: " + key);
    }

    public static void removeFailed(@Nullable final String key) {
        if (key == null) {
            return;
        }
        cache.remove(key);
        Logr.debug("AvatarDownloadFailedCache", "removed: " + key);
    }

    @NonNull
    public static String toHexTimestamp(final long timestamp) {
        return Long.toHexString(timestamp);
    }
    
}
