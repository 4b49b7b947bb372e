/*
 * Carries the school lookup reply: a type, a message and a data object with the school's id, name
 * and a found flag. Only termin lacks a setter, so nothing outside this class sets it except by
 * reflection, and it reads zero until set.
 */
package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of "serialGetSchoolInfo": the kindergarten of a school code.
 */
public class SerialGetSchoolInfoBean {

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

    public static class DataBean {

        private int id;
        private String name;
        // 1 when the school was found
        private int termin;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * An unset field reads 0, so an absent value fails a check for 1 just as any other non-1
         * value does.
         */
        public int getTermin() {
            return termin;
        }
    }
}
