/*
 * True only for a non-null string that trim leaves non-empty, so " " gives false.
 */
package com.dormevio.zhiyue.android.utils;

/** String checks. */
public class StringUtils {
    public static boolean isNotBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
