/*
 * Holds a mutable name/content pair of Strings, set through the constructor or the setters; no
 * value is checked, so either may be null.
 */
package com.valvira.ryjy.models;

public class InfomationBean {

    private String info_name;
    private String content;

    public InfomationBean(String info_name, String content) {
        this.info_name = info_name;
        this.content = content;
    }

    public String getInfo_name() {
        return info_name;
    }

    public void setInfo_name(String info_name) {
        this.info_name = info_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
