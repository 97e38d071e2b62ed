/*
 * Carries status, message and a data object whose single field is a gold_coin count; it has the
 * same shape as GameShowDigBoxBean.
 */
package com.valvira.ryjy.models;

public class DigDebrisBean {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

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
