/*
 * Read-only status code and message of a result; only getters are exposed.
 */
package com.valvira.ryjy.deserialize;

public class AllResult {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
