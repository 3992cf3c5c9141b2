package com.ralravio.image.recovery.d;

import android.text.TextUtils;

/**
 * 日志工具类
 * 当前不输出任何日志
 */
public class Logger {

    // 默认 TAG 日志
    public static void log(String text) {
        // Every untagged message uses the fixed tag RalraVio.
        logTagged("RalraVio", text);
    }

    // 自定义 TAG 日志
    public static void logTagged(String tag, String text) {
        if (!TextUtils.isEmpty(tag) && TextUtils.isEmpty(text)) {
        }
    }
}
