/*
 * Fixed-size hash table keyed by the identity of Type objects. get and put choose a bucket from
 * System.identityHashCode masked to the table size, then walk a singly linked chain comparing keys
 * with ==. Entries are only added or overwritten, and the table never grows.
 */
package app.json.reflect;

import java.lang.reflect.Type;

public class TypeIdentityMap<V> {
    public final Entry<V>[] buckets;
    public final int mask;

    public TypeIdentityMap(int capacity) {
        // With capacity 16 the mask is 15 and every bucket is reachable; a capacity of 10 gives
        // mask 9 (binary 1001), so only buckets 0, 1, 8 and 9 get used.
        this.mask = capacity - 1;
        this.buckets = new Entry[capacity];
    }

    /**
     * Scans every chain in turn, skipping keys that are not Class objects; the first class whose
     * name matches is returned.
     */
    public Class findClassByName(String name) {
        for (int i = 0; i < this.buckets.length; ++i) {
            Entry<V> bucket = this.buckets[i];
            if (bucket != null) {
                for (Entry<V> entry = bucket; entry != null; entry = entry.next) {
                    Type type = entry.type;
                    if (type instanceof Class) {
                        Class clazz = (Class)type;
                        if (clazz.getName().equals(name)) {
                            return clazz;
                        }
                    }
                }
            }
        }
        return null;
    }

    public final V get(Type type) {
        int bucket = System.identityHashCode(type) & this.mask;
        for (Entry<V> entry = this.buckets[bucket]; entry != null; entry = entry.next) {
            if (type == entry.type) {
                return entry.value;
            }
        }
        // Null means either no entry or an entry stored with a null value.
        return null;
    }

    // Returns true when an existing entry for the type was replaced.
    public boolean put(Type type, V value) {
        int hashCode = System.identityHashCode(type);
        int bucket = hashCode & this.mask;
        for (Entry<V> entry = this.buckets[bucket]; entry != null; entry = entry.next) {
            if (type == entry.type) {
                entry.value = value;
                return true;
            }
        }
        // New entries go to the head of the chain.
        this.buckets[bucket] = new Entry<>(type, value, hashCode, this.buckets[bucket]);
        return false;
    }

    public static final class Entry<V> {
        public final Type type;
        public V value;
        public final Entry<V> next;

        public Entry(Type type, V value, int hashCode, Entry<V> next) {
            this.type = type;
            this.value = value;
            this.next = next;
        }
    }
}
