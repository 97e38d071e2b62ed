/*
 * Pairs an integer image value with a name; getters only.
 */
package com.valvira.ryjy.models;

public class AnswerInfoBean {

    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
