/*
 * Holds an overall status and a list of ad entries. Each entry gives a title, two image strings, a
 * links string, its own status and integer category, location and type codes. All fields are
 * exposed through getters only, and data stays null if it is never filled because no default is
 * set.
 */
package com.valvira.ryjy.models;

import java.util.List;

public class ADBannerGroup {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String img;
        private String img2;
        private String links;
        private int status;
        private int cate_id;
        private int ad_location;
        private int ad_type;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getImg2() {
            return img2;
        }

        public String getLinks() {
            return links;
        }

        public int getStatus() {
            return status;
        }

        public int getCate_id() {
            return cate_id;
        }

        public int getAd_location() {
            return ad_location;
        }

        public int getAd_type() {
            return ad_type;
        }
    }
}
