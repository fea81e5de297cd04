package com.dormevio.zhiyue.android.utils.DataStatistics;

/** Builds the stamps of traced user actions. */
public class TraceActionCommiterBuilder {

    public enum RegActionType { AUTHRES }

    public static String buildRegActionStamp(RegActionType type, String vender, String value) {
        return "reg:" + type + ":" + vender + ":" + value;
    }
}
