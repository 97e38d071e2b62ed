/*
 * Carries a status and a data object with three liveness totals: overall, from ad plays and from
 * shares. all_lively is stored as received, not summed from the other two.
 */
package com.valvira.ryjy.models;

public class LivenessValueBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int all_lively;
        private int ad_play_lively;
        private int share_lively;

        public int getAll_lively() {
            return all_lively;
        }

        public int getAd_play_lively() {
            return ad_play_lively;
        }

        public int getShare_lively() {
            return share_lively;
        }
    }
}
