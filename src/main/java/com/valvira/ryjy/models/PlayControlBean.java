/*
 * Holds a reply made of a status, a message, an error code and a nested settings record, each
 * reachable through plain getters and setters. None of the setters validates its input: ints read
 * as 0 until set, and Strings and `data` read as null. The outer class is Serializable, and its
 * fields are private, so callers go through the accessors.
 */
package com.valvira.ryjy.models;

import java.io.Serializable;

public class PlayControlBean implements Serializable {

    private int status;
    private String message;
    private int error_code;
    /**
     * Remains null until setData is called; callers should check it before reading the nested
     * values.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat record of string and int settings with one getter and setter per field and no
     * cross-field rules. For example, nothing ties `topMax`, `cMax` or `yMax` to each other or to
     * the channel strings.
     */
    public static class DataBean {

        private String topChan;
        private int topMax;
        private String firstChan;
        private String adSort;
        private int cMax;
        private int yMax;
        /**
         * Stored as an int, while `isUpdate` and `outTime` below are Strings, so callers compare
         * them differently: numerically here, by string contents there.
         */
        private int isFull;
        private String secondChan;
        private String isUpdate;
        private String outTime;

        public String getTopChan() {
            return topChan;
        }

        public void setTopChan(String topChan) {
            this.topChan = topChan;
        }

        public int getTopMax() {
            return topMax;
        }

        public void setTopMax(int topMax) {
            this.topMax = topMax;
        }

        public String getFirstChan() {
            return firstChan;
        }

        public void setFirstChan(String firstChan) {
            this.firstChan = firstChan;
        }

        public String getAdSort() {
            return adSort;
        }

        public void setAdSort(String adSort) {
            this.adSort = adSort;
        }

        /**
         * The accessor name capitalises the leading letter (`CMax`), whereas the field starts
         * lowercase; the same holds for `YMax` below.
         */
        public int getCMax() {
            return cMax;
        }

        public void setCMax(int cMax) {
            this.cMax = cMax;
        }

        public int getYMax() {
            return yMax;
        }

        public void setYMax(int yMax) {
            this.yMax = yMax;
        }

        public int getIsFull() {
            return isFull;
        }

        public void setIsFull(int isFull) {
            this.isFull = isFull;
        }

        public String getSecondChan() {
            return secondChan;
        }

        public void setSecondChan(String secondChan) {
            this.secondChan = secondChan;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }
    }
}
