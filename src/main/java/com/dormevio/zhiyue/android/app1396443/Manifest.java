/*
 * Constant holders for permission name strings, grouped in the nested permission class for lookup
 * by that class.
 */
package com.dormevio.zhiyue.android.app1396443;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.dormevio.zhiyue.android.app1396443.permission.MIPUSH_RECEIVE";
        public static final String app1396443 = "getui.permission.GetuiService.com.cutt.zhiyue.android.app1396443";
    }
}
