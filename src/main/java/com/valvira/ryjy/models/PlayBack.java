/*
 * Wraps a data object holding only an ad_play_amount integer, with no status field.
 */
package com.valvira.ryjy.models;

public class PlayBack {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int ad_play_amount;

        public int getAd_play_amount() {
            return ad_play_amount;
        }
    }
}
