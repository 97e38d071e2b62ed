/*
 * Wraps a data object holding only an ad_num integer.
 */
package com.valvira.ryjy.models;

public class NEWCDKBanner {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int ad_num;

        public int getAd_num() {
            return ad_num;
        }
    }
}
