/*
 * Holds an update check result: a download string and an isUpdate int, both reached through data,
 * which may be null.
 */
package com.valvira.ryjy.models;

public class UpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String download;
        private int isUpdate;

        public String getDownload() {
            return download;
        }

        public int getIsUpdate() {
            return isUpdate;
        }
    }
}
