/*
 * Holds a status and a data object with an invalid_user count, three LevelBean tiers that each
 * carry a want_num, and a list of id-amount entries. Const.resultBean keeps one instance as shared
 * state.
 */
package com.valvira.ryjy.models;

import java.util.List;

public class InvivationBean {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int invalid_user;
        /**
         * The three levels are separate fields of one type, not a list, so another tier needs a
         * new field and getter.
         */
        private LevelBean level_1;
        private LevelBean level_2;
        private LevelBean level_3;
        private List<DataBean> data;

        public int getInvalid_user() {
            return invalid_user;
        }

        public LevelBean getLevel_1() {
            return level_1;
        }

        public LevelBean getLevel_2() {
            return level_2;
        }

        public LevelBean getLevel_3() {
            return level_3;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class LevelBean {

            private int want_num;

            public int getWant_num() {
                return want_num;
            }
        }

        public static class DataBean {

            private int id;
            private int amount;

            public int getId() {
                return id;
            }

            public int getAmount() {
                return amount;
            }
        }
    }
}
