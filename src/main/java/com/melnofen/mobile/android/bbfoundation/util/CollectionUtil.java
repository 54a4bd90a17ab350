package com.melnofen.mobile.android.bbfoundation.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

public class CollectionUtil {

    public static void addAll(Vector vec, Vector objVec) {
        int size = objVec.size();
        for (int i = 0; i < size; i++) {
            Object obj = objVec.elementAt(i);
            vec.addElement(obj);
        }
    }

    /**
     * Searches the specified list for the specified object using the binary
     * search algorithm. The elements in the specified list must implement the
     * {@link Comparable} interface and they must be sorted into ascending order
     * based on their natural ordering.
     *
     * @param l The collection
     * @param key The object to be searched
     * @return The index of the object in the list or a negative number if not
     *         found
     * @see Collections#binarySearch(List, Object)
     */
    public static <T> int binarySearch(List<? extends Comparable<? super T>> l, T key) {
        return Collections.binarySearch(l, key);
    }

    /**
     * Searches the specified list for the specified object using the binary
     * search algorithm. The elements in the specified list must be sorted into
     * ascending order based on the comparator.
     *
     * @param l The collection
     * @param key The object to be searched
     * @param c The comparator
     * @return The index of the object in the list or a negative number if not
     *         found
     * @see Collections#binarySearch(List, Object, Comparator)
     */
    public static <T> int binarySearch(List<? extends T> l, T key, Comparator<? super T> c) {

        return Collections.binarySearch(l, key, c);
    }

    /**
     * A null entry in list throws NullPointerException; testValue may be null.
     */
    public static boolean contains(String[] list, String testValue) {
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(testValue)) return true;
        }
        return false;
    }

    /**
     * Tests to see if the two <code>List</code>s are equal in size and all the
     * values are equal.
     *
     * @param a A <code>List</code>
     * @param b Another <code>List</code>
     * @return <code>true</code> iff both collections are equal
     */
    public static boolean equals(List a, List b) {
        // A null and an empty list count as equal; otherwise List.equals compares order and
        // elements.
        if ((isEmpty(a) && isNotEmpty(b)) || (isEmpty(b) && isNotEmpty(a))) {
            return false;
        } else if (isNotEmpty(a) && isNotEmpty(b)) {
            return a.equals(b);
        }
        return true;
    }

    /**
     * Tests if the <code>Collection</code> is <code>null</code> or empty.
     *
     * @param col The <code>Collection</code>
     * @return <code>true</code> if the <code>Collection</code> is
     *         <code>null</code> or empty
     * @see java.util.Collection#isEmpty()
     */
    public static boolean isEmpty(Collection<?> col) {
        return ((col == null) || col.isEmpty());
    }

    /**
     * Tests if the <code>Map</code> is <code>null</code> or empty.
     *
     * @param map The <code>Map</code>
     * @return <code>true</code> if the <code>Map</code> is <code>null</code> or
     *         empty
     * @see java.util.Map#isEmpty()
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return ((map == null) || map.isEmpty());
    }

    public static boolean isEmpty(final Object[] array) {
        return (array == null || 0 == array.length);
    }

    /**
     * Tests if the <code>Collection</code> is not <code>null</code> and not
     * empty.
     *
     * @param col The <code>Collection</code>
     * @return <code>true</code> if the <code>Collection</code> is not
     *         <code>null</code> and not empty
     * @see java.util.Collection#isEmpty()
     */
    public static boolean isNotEmpty(Collection<?> col) {
        return (!isEmpty(col));
    }

    /**
     * Tests if the <code>Map</code> is not <code>null</code> and not empty.
     *
     * @param map The <code>Map</code>
     * @return <code>true</code> if the <code>Map</code> is not <code>null</code>
     *         and not empty
     * @see java.util.Map#isEmpty()
     */
    public static boolean isNotEmpty(Map<?, ?> map) {
        return (!isEmpty(map));
    }

    public static boolean isNotEmpty(final Object[] array) {
        return (!isEmpty(array));
    }

    public static <K> List<K> newArrayList() {
        return new ArrayList<K>();
    }

    /**
     * Copies the varargs into a new, growable ArrayList.
     */
    public static <K, E extends K> List<K> newArrayList(final E... elements) {
        return new ArrayList<K>(Arrays.asList(elements));
    }

    /**
     * Creates an empty {@link java.util.concurrent.LinkedBlockingQueue}.
     *
     * @return the queue
     */
    public static <K> LinkedBlockingQueue<K> newConcurrentQueue() {
        return new LinkedBlockingQueue<K>();
    }

    /**
     * Creates a {@link java.util.concurrent.LinkedBlockingQueue} containing the specified
     * elements.
     *
     * @return the queue
     */
    public static <K, E extends K> LinkedBlockingQueue<K> newConcurrentQueue(final E... elements) {
        return new LinkedBlockingQueue<K>(Arrays.asList(elements));
    }

    public static <K> List<List<K>> newDoubleArrayList() {
        return new ArrayList<List<K>>();
    }

    /**
     * Null pairs are skipped; a repeated key keeps the later value.
     */
    public static <K, L> Map<K, L> newHashMap(Pair<? extends K, ? extends L>... pairs) {
        final Map<K, L> map = new HashMap<K, L>();
        for (Pair<? extends K, ? extends L> pair : pairs)
                if (pair != null) {
                    map.put(pair.getKey(), pair.getValue());
                }
        return map;
    }

    public static <K> Set<K> newHashSet() {
        return new HashSet<K>();
    }

    /**
     * Duplicate ints collapse into one boxed entry.
     */
    public static Set<Integer> newHashSet(int[] vals) {
        Set<Integer> ret = new HashSet<Integer>();
        for (int val : vals) {
            ret.add(val);
        }
        return ret;
    }

    public static <K, E extends K> Set<K> newHashSet(E... c) {
        return new HashSet<K>(Arrays.asList(c));
    }

    public static <K> Set<K> newHashSet(Collection<K> c) {
        return new HashSet<K>(c);
    }

    public static <K> List<K> newLinkedList() {
        return new LinkedList<K>();
    }

    public static <K, E extends K> List<K> newLinkedList(E... elements) {
        return new LinkedList<K>(Arrays.asList(elements));
    }

    /**
     * Creates an empty synchronized {@link java.util.List}.
     *
     * @return the list
     */
    public static <K> List<K> newSynchronizedList() {
        return Collections.synchronizedList(new ArrayList<K>());
    }

    /**
     * Creates a {@link java.lang.ThreadLocal} variable of the specified type using its default
     * constructor.
     *
     * @return the <code>ThreadLocal</code>
     */
    public static <K> ThreadLocal<K> newThreadLocal() {
        return new ThreadLocal<K>();
    }

    /**
     * Creates an empty {@link java.util.TreeSet} using the specified comparator.
     *
     * @param c the comparator
     * @return the set
     */
    public static <K> TreeSet<K> newTreeSet(Comparator<? super K> c) {
        return new TreeSet<K>(c);
    }

    /**
     * Creates a {@link com.melnofen.mobile.android.bbfoundation.util.OrderedHashMap} containing
     * the specified key-value pairs.
     *
     * @return the {@link com.melnofen.mobile.android.bbfoundation.util.OrderedHashMap}
     */
    public static <K, L> OrderedHashMap<K, L> newTypedOrderedHashMap(final Pair<? extends K, ? extends L>... pairs) {
        final OrderedHashMap<K, L> map = new OrderedHashMap<K, L>();
        for (final Pair<? extends K, ? extends L> pair : pairs)
                if (pair != null) {
                    map.put(pair.getKey(), pair.getValue());
                }
        return map;
    }

    /**
     * Creates a {@link java.util.TreeSet} containing the elements of the specified type using the
     * default comparator on the type.
     *
     * @return the set
     */
    public static <K, E extends K> TreeSet<K> newTreeSet(E... c) {
        // Elements must be Comparable, else adding them throws ClassCastException.
        return new TreeSet<K>(Arrays.asList(c));
    }

    /**
     * Constructs an immutable {@link com.melnofen.mobile.android.bbfoundation.util.CollectionUtil.Pair}
     * of key-value
     *
     * @param key the key
     * @param value the value
     * @return created {@link com.melnofen.mobile.android.bbfoundation.util.CollectionUtil.Pair}
     */
    public static <K, L> Pair<K, L> pair(K key, L value) {
        return new Pair<K, L>(key, value);
    }

    /**
     * Gets the size of a collection.
     *
     * @param col the collection
     * @return the size
     */
    public static int size(Collection<?> col) {
        return col == null ? 0 : col.size();
    }

    /**
     * Gets the size of a list excluding {@code null} entries.
     *
     * @param list the list
     * @return the size
     */
    public static int sizeWithoutNulls(List<?> list) {
        // A null list throws NullPointerException, unlike size, which returns 0.
        int size = 0;

        for (Object e : list) {
            if (e != null) {
                ++size;
            }
        }

        return size;
    }

    /**
     * Has equals but no matching hashCode, so equal pairs may hash differently in hashed
     * collections.
     */
    public static final class Pair<K, L> {

        public final K key;
        public final L value;

        /**
         * Initializes the pair.
         *
         * @param key the key
         * @param value the value
         */
        public Pair(final K key, final L value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(final Object object) {
            // Null keys and values are equal only to null; others compare with equals.
            if (this == object) {
                return true;
            } else if (object instanceof Pair<?, ?>) {
                try {
                    @SuppressWarnings("unchecked") final Pair<K, L> that = (Pair<K, L>) object;
                    if (this.key != null) {
                        if (!this.key.equals(that.key)) {
                            return false;
                        }
                    } else if (that.key != null) {
                        return false;
                    }
                    if (this.value != null) {
                        if (!this.value.equals(that.value)) {
                            return false;
                        }
                    } else if (that.value != null) {
                        return false;
                    }
                    return true;
                } catch (final ClassCastException e) {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Gets the key.
         *
         * @return the key
         */
        public K getKey() {
            return key;
        }

        /**
         * Gets the value.
         *
         * @return the value
         */
        public L getValue() {
            return value;
        }
    }
}
