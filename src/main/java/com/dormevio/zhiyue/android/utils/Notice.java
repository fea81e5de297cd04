package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.widget.Toast;

/** Shows a short notice to the user. */
public class Notice {
    public static void notice(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
