/*
 * Wraps one data object holding an image string, a text string and a status code; the outer class
 * has no status of its own.
 */
package com.valvira.ryjy.models;

public class CDKBannerGroup {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String texts;
        private int status;

        public String getImg() {
            return img;
        }

        public String getTexts() {
            return texts;
        }

        public int getStatus() {
            return status;
        }
    }
}
