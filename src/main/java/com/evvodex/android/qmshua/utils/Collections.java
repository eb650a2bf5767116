/*
 * Null-tolerant checks: a null collection counts as empty and contains nothing, so contains is
 * never called on null.
 */
package com.evvodex.android.qmshua.utils;

import java.util.Collection;

public class Collections {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isContains(Collection<?> collection, Object o) {
        return !isEmpty(collection) && collection.contains(o);
    }
}
