/*
 * Holds an integer code and a list of id-name pairs under result; the list stays null if it is
 * never filled, since no default is set.
 */
package com.valvira.ryjy.models;

import java.util.List;

public class ClassId {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
