/*
 * Picks a replacement value whenever a raw value is null, empty or "0".
 */
package app.home;

import android.text.TextUtils;

/**
 * 值为空或 "0" 时返回默认值
 */
public class ValueResolver {

    public volatile static ValueResolver instance;
    /**
     * Null until it is set, so unset values resolve to null.
     */
    public String fallbackValue;

    public static ValueResolver getInstance() {
        synchronized (ValueResolver.class) {
            synchronized (ValueResolver.class) {
                if (instance == null) {
                    instance = new ValueResolver();
                }
            }
            return instance;
        }
    }

    public String resolveValue(String rawValue) {
        // For example, "5" gives "5", while "0" or "" gives the fallback value.
        return !TextUtils.isEmpty(rawValue) && !"0".equals(rawValue) ? rawValue : this.fallbackValue;
    }

}
