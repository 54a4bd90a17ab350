/*
 * Hash-table helpers that store the bucket table in the smallest array type that fits: byte[] up
 * to 256 slots, short[] up to 65536, and int[] beyond that. Bucket slots and the mask-covered low
 * bits of each entries value hold an index plus one, so 0 marks an empty bucket or the end of a
 * chain. The bits above the mask hold a hash prefix.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdo;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class CompactHashing {
    public static int readElement(Object table, int index) {
        // Masking with 255 or 0xffff makes byte and short slots read back unsigned. For example, a
        // stored (byte)200 returns 200, not -56.
        return table instanceof byte[] ? ((byte[])table)[index] & 255 : (table instanceof short[] ? ((short[])table)[index] & '\uffff' : ((int[])table)[index]);
    }

    // Unlinks the matching entry from its bucket chain and returns its index, or -1 if it is absent.
    public static int findEntry(@NullableDecl Object key, @NullableDecl Object value, int mask, Object table, int[] entries, Object[] keys, @NullableDecl Object[] values) {
        int hash = Hashes.hash(key);
        int bucket = hash & mask;
        int next = readElement(table, bucket);
        if (next == 0) {
            return -1;
        } else {
            // If an entry's high hash bits differ from this prefix, it cannot match, so its key is
            // never compared.
            int hashPrefix = hash & ~mask;
            int previous = -1;

            do {
                // Stored links are the index plus one, so decrementing gives the array index.
                --next;
                int entry = entries[next];
                if ((entry & ~mask) == hashPrefix && zzdo.zza(key, keys[next]) && (values == null || zzdo.zza(value, values[next]))) {
                    int successor = entry & mask;
                    // A previous of -1 means the match is the chain head, so the bucket slot
                    // itself is repointed. Otherwise only the predecessor's low bits are
                    // rewritten, which keeps its hash prefix.
                    if (previous == -1) {
                        writeElement(table, bucket, successor);
                    } else {
                        entries[previous] = blendBits(entries[previous], successor, mask);
                    }

                    return next;
                }

                int successor = entry & mask;
                if (successor == 0) {
                    return -1;
                }

                previous = next;
                next = successor;
            } while(true);
        }
    }

    public static Object newTable(int size) {
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            return size <= 256 ? new byte[size] : (size <= 65536 ? new short[size] : new int[size]);
        } else {
            throw new IllegalArgumentException((new StringBuilder(52)).append("must be power of 2 between 2^1 and 2^30: ").append(size).toString());
        }
    }

    public static void writeElement(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[])table)[index] = (byte)value;
        } else if (table instanceof short[]) {
            ((short[])table)[index] = (short)value;
        } else {
            ((int[])table)[index] = value;
        }

    }

    public static int blendBits(int oldValue, int newValue, int mask) {
        // For example, old 0x1234, new 0x56 and mask 0xFF give 0x1256.
        return oldValue & ~mask | newValue & mask;
    }

    public static int tableSize(int expectedSize) {
        // For example, 10 expected gives 4 * 11 = 44, and 40 expected gives 2 * 41 = 82.
        int factor = expectedSize < 32 ? 4 : 2;
        return factor * (expectedSize + 1);
    }
}
