/*
 * Shows a short toast of a string resource in the given context.
 */
package com.ralravio.image.recovery.d;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具类
 */
public class Toasts {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
