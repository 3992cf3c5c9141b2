package com.ralravio.image.recovery.d;

/**
 * 全局常量定义
 */
public class AppConstants {
    // 文件夹名称。
    public static String folderPath = "/RalraVio/";
}
