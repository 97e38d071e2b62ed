/*
 * Amount and time, both kept as strings rather than numbers or dates.
 */
package com.valvira.ryjy.models;

public class PrizeShowBean {

    private String amount;
    private String time;

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }
}
