/*
 * Mutable pair of a File and a checked flag. checked starts false and file starts null until their
 * setters are called.
 */
package com.alnelix.htq.bean;

import java.io.File;

/**
 * A document file on the device and whether it is selected in the upload list.
 */
public class LocalPdfUri {
    private File file;
    private boolean checked;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
