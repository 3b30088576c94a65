/*
 * Immutable pair of a millisecond timestamp and a value, with equality and hashing over both.
 */
package app.timed;

public final class Timestamped<T> {

    public final long timestampMillis;
    public final T value;

    public Timestamped(long timestampMillis, T value) {
        this.value = value;
        this.timestampMillis = timestampMillis;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof Timestamped)) return false;

        Timestamped<?> that = (Timestamped<?>) o;

        // Equal when the timestamps match and the values are both null, the same object, or equal.
        return timestampMillis == that.timestampMillis && (value == that.value || value != null && value.equals(that.value));

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into an int by xoring its two halves. For timestamp 1 and a null
        // value this gives 31 + 1 = 32, then 31 * 32 + 0 = 992.
        int result = 31 + (int) (timestampMillis ^ (timestampMillis >>> 32));
        result = 31 * result + (value == null ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return String.format("Timestamped(timestampMillis = %d, value = %s)", timestampMillis, value);
    }
}
