/*
 * Reply holder for a file upload, with code and msg and a data object holding one filename string.
 * It is set only by reflection, so the field name filename must match the reply key.
 */
package com.alnelix.htq.bean;

/**
 * Reply to a PDF upload (master/upload_pdf); filename is the name on the server.
 */
public class UploadFileResult {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String filename;

        public String getFilename() {
            return filename;
        }
    }
}
