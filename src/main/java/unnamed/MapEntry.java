/*
 * Mutable Map.Entry owned by a SortedMapBuilder and ordered by key. Its equality and hashing
 * follow the Map.Entry contract, so it equals any entry with an equal key and value.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Comparable, Map.Entry
{
    public static boolean equalsNullable(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public final SortedMapBuilder owner;
    public final Comparable key;
    public Object value;

    public MapEntry(SortedMapBuilder owner, Map.Entry param)
    {
        this(owner, (Comparable) param.getKey(), param.getValue());
    }

    public MapEntry(SortedMapBuilder owner, Comparable key, Object value)
    {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other)
    {
        MapEntry mapEntry = (MapEntry) other;
        // Ordering uses only keys; a null key here throws NullPointerException, and a non-MapEntry
        // argument fails the cast.
        return ((Comparable) getKey()).compareTo((Comparable) mapEntry.getKey());
    }

    @Override
    public final boolean equals(Object dst)
    {
        if (dst == this)
            return true;
        if (!(dst instanceof Map.Entry))
            return false;
        Map.Entry dstEntry = (Map.Entry) dst;
        return equalsNullable(key, dstEntry.getKey()) && equalsNullable(value, dstEntry.getValue());
    }

    @Override
    public final Object getKey()
    {
        return key;
    }

    @Override
    public final Object getValue()
    {
        return value;
    }

    @Override
    public final int hashCode()
    {
        // XOR of the two hashes, counting null as 0, as Map.Entry requires; key hash 3 and value
        // hash 5 give 6.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public final Object setValue(Object param)
    {
        // The owner check runs before any write, so if it throws, the old value is left untouched.
        SortedMapBuilder.checkMutable(owner);
        Object oldValue = value;
        value = param;
        return oldValue;
    }

    @Override
    public final String toString()
    {
        String keyStr = String.valueOf(key);
        String valueStr = String.valueOf(value);
        // Capacity equals the final length: key "a" and value "10" reserve 1 + 1 + 2 = 4 chars for
        // "a=10".
        StringBuilder sb = new StringBuilder(String.valueOf(keyStr).length() + 1 + String.valueOf(valueStr).length());
        sb.append(keyStr);
        sb.append("=");
        sb.append(valueStr);
        return sb.toString();
    }
}
