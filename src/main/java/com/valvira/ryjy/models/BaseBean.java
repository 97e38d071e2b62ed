/*
 * Carries a status code and a message; it has the same shape as AllResult in the deserialize
 * package.
 */
package com.valvira.ryjy.models;

public class BaseBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
