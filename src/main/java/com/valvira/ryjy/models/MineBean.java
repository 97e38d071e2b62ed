/*
 * One row of the mine list: a drawable resource id, a label and an integer code, all fixed at
 * construction. MineFragment passes Const.Gold as the code for the gold row and 0 for feedback.
 */
package com.valvira.ryjy.models;

public class MineBean {

    private int resource;
    private String name;
    private int code;

    public MineBean(int resource, String name, int code) {
        this.resource = resource;
        this.name = name;
        this.code = code;
    }

    public int getResource() {
        return resource;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
