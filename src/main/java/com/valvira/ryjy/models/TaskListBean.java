/*
 * Holds a response listing tasks; each DataBean carries name and describe text, integer codes for
 * show, cate, type and task_status, plus progress and demand_num counts. With no setters, unfilled
 * fields read as null or 0.
 */
package com.valvira.ryjy.models;

import java.io.Serializable;
import java.util.List;

public class TaskListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the item type is Serializable, so a single task can go into an Intent or Bundle while
     * the outer bean cannot.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String describe;
        private int show;
        private int cate;
        private int type;
        private int task_status;
        private int progress;
        private int demand_num;

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public int getShow() {
            return show;
        }

        public int getCate() {
            return cate;
        }

        public int getType() {
            return type;
        }

        public int getTask_status() {
            return task_status;
        }

        public int getProgress() {
            return progress;
        }

        public int getDemand_num() {
            return demand_num;
        }
    }
}
