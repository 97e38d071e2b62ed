/*
 * Holds a response whose prize amount is reached as getData().getPrizes().getGold_coin(); data and
 * prizes may be null, while status and gold_coin default to 0 when absent.
 */
package com.valvira.ryjy.models;

public class TurntablePrizeBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PrizesBean prizes;

        public PrizesBean getPrizes() {
            return prizes;
        }

        public static class PrizesBean {

            private int gold_coin;

            public int getGold_coin() {
                return gold_coin;
            }
        }
    }
}
