/*
 * Holds static helpers used across the screens: telling images by file name, formatting byte
 * counts, sharing files and the app, opening the store, and keeping the stored rate count. Each
 * method takes the context it needs. The share and store helpers start activities through that
 * context.
 */
package com.ralravio.image.recovery.d;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 通用工具类
 */
public class AppUtils {
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String RATE_COUNT_KEY = "rate_count";

    // 按扩展名判断是否为图片，不区分大小写。
    public static boolean isImageFile(String name) {
        // Locale.ROOT keeps the lowercasing independent of the device language, so "IMG.JPG"
        // matches ".jpg"; a null name throws.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * For example, 500 gives "500 B" and 1536 gives "1.50 KB".
     */
    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Stops at GB: two terabytes divide three times to 2048 and print as "2048.00 GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            // Bytes print as the whole number, so 1023 gives "1023 B"; negative sizes also end
            // here.
            return size + " B";
        }
        // Locale.US fixes the decimal point, so the text does not change with the device language.
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    // 通过 FileProvider 分享多个文件，并授予读取权限。
    public static void shareFiles(Context context, ArrayList<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // The authority must match a declared FileProvider, and each file must lie under one
            // of its paths, or getUriForFile throws.
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the content URIs it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.restore_photo)));
    }

    public static void rateApp(Context context) {
        openStorePage(context, context.getPackageName());
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the app name, a colon and the web store address for this package.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + ": " + STORE_PAGE + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 only asks whether the package exists; a missing package throws and gives
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    // 优先打开应用商店，没有商店应用时改用网页。
    public static void openStorePage(Context context, String packageName) {
        try {
            // On a device with no app for market links this throws, and the same page then opens
            // on the web; a failure of that second start is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
        }
    }

    public static int getRateCount() {
        // Defaults to 0 when nothing has been stored under rate_count.
        return Prefs.getInstance().getDefaultInt(RATE_COUNT_KEY, 0);
    }

    public static void setRateCount(int count) {
        Prefs.getInstance().putDefaultInt(RATE_COUNT_KEY, count);
    }
}
