/*
 * Static helpers that start each screen with a new Intent from the given context. Extras are added
 * where a screen takes them: back for the guide, file_path for a photo, category as an int or a
 * String, and show_rate for the finish screen.
 */
package com.ralravio.image.recovery.d;

import android.content.Context;
import android.content.Intent;

import com.ralravio.image.recovery.aa.CateAct;
import com.ralravio.image.recovery.aa.FinAct;
import com.ralravio.image.recovery.aa.GAct;
import com.ralravio.image.recovery.aa.MAct;
import com.ralravio.image.recovery.aa.PhoAct;
import com.ralravio.image.recovery.aa.ReAct;
import com.ralravio.image.recovery.aa.RecAct;
import com.ralravio.image.recovery.aa.ScanAct;

/**
 * 页面导航工具类
 * 统一集中 Intent 的创建和跳转，方便维护和复用
 */
public class Navigator {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an Activity context, as ScanAct does.
     */
    public static void openCategories(Context context) {
        context.startActivity(new Intent(context, CateAct.class));
    }

    public static void openScan(Context context) {
        context.startActivity(new Intent(context, ScanAct.class));
    }

    public static void openReview(Context context) {
        context.startActivity(new Intent(context, ReAct.class));
    }

    public static void openGuide(Context context, boolean backToPreview) {
        Intent intent = new Intent(context, GAct.class);
        // The boolean goes under the key back, so the guide screen must read that exact key.
        intent.putExtra("back", backToPreview);
        context.startActivity(intent);
    }

    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MAct.class));
    }

    public static void openPhoto(Context context, String filePath) {
        Intent intent = new Intent(context, PhoAct.class);
        intent.putExtra("file_path", filePath);
        context.startActivity(intent);
    }

    /**
     * category is an int extra here but a String in openFinish, so each receiver must read it with
     * the matching getter.
     */
    public static void openRecoveredList(Context context, int category) {
        Intent intent = new Intent(context, RecAct.class);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    public static void openFinish(Context context, String category, boolean showRate) {
        Intent intent = new Intent(context, FinAct.class);
        intent.putExtra("category", category);
        intent.putExtra("show_rate", showRate);
        context.startActivity(intent);
    }
}
