package com.dormevio.zhiyue.android.utils;

/** Commits traced actions to the app's log; no statistics server is here. */
public class StatisticalUtil {
    public static void traceActionCommit(String stamp) {
        Log.d("StatisticalUtil", stamp);
    }
}
