/*
 * Scan callbacks: one call per found file with its name, and one when the scan is complete.
 */
package com.ralravio.image.recovery.c;

public interface ScanListener {
    void onScanComplete();

    void onFileFound(String fileName);
}
