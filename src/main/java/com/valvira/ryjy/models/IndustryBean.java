/*
 * Holds one industry name string, read through its getter.
 */
package com.valvira.ryjy.models;

public class IndustryBean {

    private String industry;

    public String getIndustry() {
        return industry;
    }
}
