/*
 * Holds a response whose data is a list of id and title pairs; with no setters, unfilled fields
 * read as null or 0.
 */
package com.valvira.ryjy.models;

import java.util.List;

public class SkinMenuBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
