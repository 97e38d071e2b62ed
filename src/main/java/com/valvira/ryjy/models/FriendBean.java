/*
 * Describes one profile with an icon string, nickname, sign text, age and an integer gender code,
 * all read-only through getters.
 */
package com.valvira.ryjy.models;

public class FriendBean {

    private String icon;
    private String nickname;
    private String sign;
    private int age;
    private int gender;

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSign() {
        return sign;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }
}
