// Stand-in for the host platform's ArrayUtils: joins two arrays.
package com.fr.stable;

import java.lang.reflect.Array;

public class ArrayUtils {
    /** A new array of the wider of the two component types, a's items then b's. */
    public static Object[] addAll(Object[] a, Object[] b) {
        Class<?> type = b.getClass().getComponentType();
        if (!type.isAssignableFrom(a.getClass().getComponentType())) {
            type = a.getClass().getComponentType();
        }
        Object[] all = (Object[]) Array.newInstance(type, a.length + b.length);
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
