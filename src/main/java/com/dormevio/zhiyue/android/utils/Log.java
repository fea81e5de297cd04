package com.dormevio.zhiyue.android.utils;

/** Writes to Android's log. */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
