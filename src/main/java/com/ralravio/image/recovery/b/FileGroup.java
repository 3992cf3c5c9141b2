/*
 * Serializable pair of a group name and its file list. The constructor keeps the given list
 * reference, so later changes to that list show through getFiles.
 */
package com.ralravio.image.recovery.b;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class FileGroup implements Serializable {
    private String name;
    private ArrayList<File> files;
    private boolean checked = false;

    public FileGroup(String name, ArrayList<File> files) {
        this.name = name;
        this.files = files;
    }

    public String getName() {
        return name;
    }

    public ArrayList<File> getFiles() {
        return files;
    }
}
