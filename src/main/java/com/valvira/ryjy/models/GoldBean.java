/*
 * Wraps a data object holding a single gold_coin count, with no status or message fields.
 */
package com.valvira.ryjy.models;

public class GoldBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int gold_coin;

        public int getGold_coin() {
            return gold_coin;
        }
    }
}
