/*
 * Holds a parsed response: a status code plus a list of DataBean items, each with an id, a title,
 * an image string and three coin or amount numbers. There are no setters or constructors, so
 * fields are either filled reflectively or keep their defaults (0 or null), and getData can return
 * null.
 */
package com.valvira.ryjy.models;

import java.util.List;

public class ShowSkinBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String img;
        private int gold_coin_num;
        private int gold_coin;
        private int amount;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getGold_coin_num() {
            return gold_coin_num;
        }

        public int getGold_coin() {
            return gold_coin;
        }

        public int getAmount() {
            return amount;
        }
    }
}
