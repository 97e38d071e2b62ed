/*
 * Holds a nested response: status, then data.turnTables with user_lave_num and a table list of
 * name and select entries. Each level can be null when absent, so callers must check data and
 * turnTables before reading the table.
 */
package com.valvira.ryjy.models;

import java.util.List;

public class TurntableListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TurnTablesBean turnTables;

        public TurnTablesBean getTurnTables() {
            return turnTables;
        }

        public static class TurnTablesBean {

            private int user_lave_num;
            private List<TableBean> table;

            public int getUser_lave_num() {
                return user_lave_num;
            }

            public List<TableBean> getTable() {
                return table;
            }

            /**
             * One entry of the table list; select is a raw int as received.
             */
            public static class TableBean {

                private String name;
                private int select;

                public String getName() {
                    return name;
                }

                public int getSelect() {
                    return select;
                }
            }
        }
    }
}
