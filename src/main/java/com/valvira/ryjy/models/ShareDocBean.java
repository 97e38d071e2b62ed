/*
 * Holds a status and one share document: id, integer type, title, description, image string and
 * url. Every field is exposed through getters only, and data stays null if it is never filled
 * since no default is set.
 */
package com.valvira.ryjy.models;

public class ShareDocBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int type;
        private String title;
        private String describe;
        private String img;
        private String url;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
