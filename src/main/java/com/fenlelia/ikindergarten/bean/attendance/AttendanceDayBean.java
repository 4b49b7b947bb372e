/*
 * Holds one month of attendance: a status, a message and a data object listing the marked days,
 * each with a state, a day type and its day text. The row fields are ints defaulting to 0, which
 * matches none of the listed states or the rest-day type.
 */
package com.fenlelia.ikindergarten.bean.attendance;

import java.util.List;

/**
 * Attendance marks of one month. type 1 is success.
 */
public class AttendanceDayBean {

    /**
     * The reply's status, separate from the row's type below; 0 when absent.
     */
    private int type;
    private String message;
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The marked days of the month.
     */
    public static class DataBean {

        /**
         * Null when absent; a day with no row has none of the listed marks.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One day (day is Y-M-D). state 1 absent, 3 sick leave, 4 personal leave; type 3 a rest day.
         */
        public static class ListBean {

            private int state;
            /**
             * Tested against 3 for a rest day, independently of state.
             */
            private int type;
            /**
             * Kept as text, so comparing it to a calendar day needs the same Y-M-D formatting.
             */
            private String day;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
