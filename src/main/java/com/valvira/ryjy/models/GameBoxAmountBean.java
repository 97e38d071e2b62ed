/*
 * Carries a status and a list of entries that each hold only an integer amount; no total is kept
 * here.
 */
package com.valvira.ryjy.models;

import java.util.List;

public class GameBoxAmountBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int amount;

        public int getAmount() {
            return amount;
        }
    }
}
