/*
 * Carries a status and three restart counters: restart_num, restart_num_day and extra_restart_num.
 * The counters are independent ints that nothing here combines or caps.
 */
package com.valvira.ryjy.models;

public class RestartAnswer {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int restart_num;
        private int restart_num_day;
        private int extra_restart_num;

        public int getRestart_num() {
            return restart_num;
        }

        public int getRestart_num_day() {
            return restart_num_day;
        }

        public int getExtra_restart_num() {
            return extra_restart_num;
        }
    }
}
