/*
 * Wraps a nested result object whose single field is an integer type; both levels expose getters
 * only.
 */
package com.valvira.ryjy.deserialize;

public class VersionControl {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int type;

        public int getType() {
            return type;
        }
    }
}
