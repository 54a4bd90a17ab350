/*
 * Measures entries by character count, so eviction starts once the summed lengths of all keys and
 * values pass maxSize.
 */
package unnamed;

import androidx.collection.LruCache;

/**
 * The cache behind AvatarFailureCache: its size is counted in characters of key and value, so
 * the capacity given is roughly a memory budget.
 */
public final class AvatarLruCache extends LruCache<String, String> {

    public AvatarLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, String value) {
        // For example, key "abc" with value "de" uses 5 units of maxSize.
        return key.length() + value.length();
    }
}
