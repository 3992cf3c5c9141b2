/*
 * Holds the single shared scan state. startScan walks external storage on a new thread, counting
 * matches and building one group per folder. stopScan, or a newer startScan, ends the old walk by
 * replacing the scanThread that the walk compares itself against. Additions, clear and startScan
 * share the instance lock, so a walk replaced by a new startScan cannot add anything after that
 * scan's clear. Results are read through getFoundCount and getCategories.
 */
package com.ralravio.image.recovery.d;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ralravio.image.recovery.b.FileGroup;
import com.ralravio.image.recovery.c.ScanListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 扫描数据：在后台线程遍历外部存储，按所在文件夹分组保存找到的文件。
 */
public class RecoveryData {
    /**
     * The only scan type the screens ask for: photos.
     */
    public static final int SCAN_TYPE_PHOTO = 0;

    private static RecoveryData instance;

    private final ArrayList<FileGroup> categories = new ArrayList<>();
    private int scanType = SCAN_TYPE_PHOTO;
    private ScanListener scanListener;
    private volatile int foundCount = 0;
    /**
     * The running scan. A scan thread that is no longer this one stops walking and reports nothing
     * more.
     */
    private volatile Thread scanThread;

    private RecoveryData() {
    }

    /**
     * Synchronized so that two first calls cannot create two instances.
     */
    public static synchronized RecoveryData getInstance() {
        if (instance == null) {
            instance = new RecoveryData();
        }
        return instance;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    /**
     * Starts from empty results. onFileFound comes from the scan thread, onScanComplete on the main
     * thread.
     */
    public synchronized void startScan() {
        // Taken once, so a listener set during the scan does not reach it; it must not be null,
        // since the walk calls it for every match and at the end.
        final ScanListener listener = scanListener;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Runs under the same lock as the walk's additions, so an old walk's results are either
        // cleared here or never added.
        clear();
        scanThread = new Thread() {
            @Override
            public void run() {
                final Thread self = this;
                walk(self, Environment.getExternalStorageDirectory(), listener);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A scan stopped in the meantime does not complete.
                        if (scanThread == self) {
                            scanThread = null;
                            listener.onScanComplete();
                        }
                    }
                });
            }
        };
        scanThread.start();
    }

    /**
     * Every folder below dir is walked, hidden ones too. A folder with at least one matching file
     * becomes one group named after the folder.
     */
    private void walk(Thread self, File dir, ScanListener listener) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        ArrayList<File> found = new ArrayList<>();
        for (File file : files) {
            if (scanThread != self) {
                return;
            }
            if (file.isDirectory()) {
                // Depth first: subfolders are walked before this folder's group is added, so
                // DCIM/Camera's group comes before a DCIM group if DCIM itself holds images.
                walk(self, file, listener);
            } else if (scanType == SCAN_TYPE_PHOTO && AppUtils.isImageFile(file.getName())) {
                synchronized (this) {
                    if (scanThread != self) {
                        return;
                    }
                    found.add(file);
                    foundCount++;
                }
                listener.onFileFound(file.getPath());
            }
        }
        synchronized (this) {
            if (scanThread == self && !found.isEmpty()) {
                // The group takes only the folder's name, so DCIM/Camera and Backup/Camera give
                // two groups, both named Camera.
                categories.add(new FileGroup(dir.getName(), found));
            }
        }
    }

    /**
     * stop true ends the running scan: its walk stops and no onScanComplete follows.
     */
    public void stopScan(boolean stop) {
        if (stop) {
            // Not synchronized; the volatile write is seen by the walk at its next check.
            scanThread = null;
        }
    }

    public int getFoundCount() {
        return foundCount;
    }

    /**
     * The live list, shared by every screen that reads the results.
     */
    public ArrayList<FileGroup> getCategories() {
        return categories;
    }

    public synchronized void clear() {
        categories.clear();
        foundCount = 0;
    }
}
