/*
 * Wraps one data object with a cdk string and a cdk_url string, both read-only through getters.
 */
package com.valvira.ryjy.models;

public class CDKBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cdk;
        private String cdk_url;

        public String getCdk() {
            return cdk;
        }

        public String getCdk_url() {
            return cdk_url;
        }
    }
}
