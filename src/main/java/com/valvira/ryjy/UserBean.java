/*
 * Holds one server-style reply: a status, a message, an error code and a nested user record in
 * `data`. Both classes implement Serializable, so the whole object graph can go through Java
 * serialization. The fields are public and can be read directly; the getters cover only a few of
 * them. Nothing here checks values, so an unset int reads as 0 and an unset String or `data` reads
 * as null.
 */
package com.valvira.ryjy;

import java.io.Serializable;

public class UserBean implements Serializable {

    public int status;
    public String message;
    public int error_code;
    public DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // `data` is appended through DataBean's inherited Object.toString, so this prints a class
        // name and hash for it, not the user fields.
        return "UserBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", error_code=" + error_code +
                ", data=" + data +
                '}';
    }

    /**
     * Must stay Serializable: serializing a UserBean with non-null `data` would otherwise throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        public int id;
        public String user_name;
        public int invite_user_id;
        public String invite_code;
        public int level;
        public int is_new;
        public int gold_coin;
        public int db_ticket;
        public int gold_bean;
        /**
         * Typed as Object, so any value placed here must itself be Serializable for the enclosing
         * bean to serialize.
         */
        public Object money;
        public int status;
        public String device_code;
        public String channel_type;
        public int sign_in_days;
        public int sign_in_time;
        public int add_time;
        public String created_at;
        public String updated_at;

        public int getId() {
            return id;
        }

        public int getGold_coin() {
            return gold_coin;
        }

        public int getInvite_user_id() {
            return invite_user_id;
        }
    }
}
