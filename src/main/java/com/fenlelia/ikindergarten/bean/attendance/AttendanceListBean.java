package com.fenlelia.ikindergarten.bean.attendance;

import java.util.List;

/**
 * Attendance of one day. type 1 is success.
 */
public class AttendanceListBean {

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
     * dayType 3 is a rest day. With no rows, dayState 1 is not attended and 2 not yet time.
     */
    public static class DataBean {

        private int dayType;
        private int dayState;
        private List<ListBean> list;

        public int getDayType() {
            return dayType;
        }

        public int getDayState() {
            return dayState;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row. state 0 not checked, 1 absent, 2 present (date is the sign-in time in epoch seconds,
         * czr the teacher), 3 sick leave, 4 personal leave (date to back_time, name and reason).
         */
        public static class ListBean {

            private int state;
            private String date;
            private String back_time;
            private String name;
            private String reason;
            private String czr;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getBack_time() {
                return back_time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getReason() {
                return reason;
            }

            public String getCzr() {
                return czr;
            }
        }
    }
}
