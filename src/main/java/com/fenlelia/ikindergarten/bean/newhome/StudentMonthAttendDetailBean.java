/*
 * Holds one student's attendance for a month in two parts: student_data gives the child's name,
 * sex, photo and class plus the month's four counts, and date_list gives the per-day entries as
 * DateDetailBean items. The counts and the day list are separate values from the reply, and
 * nothing here computes one from the other.
 */
package com.fenlelia.ikindergarten.bean.newhome;

import java.util.List;

/**
 * 学生月考勤 (attend/students/attend/info). type 200 is success. student_data holds the counts of
 * the month (ycq due days, cq present, bj sick leave, sj personal leave), date_list one entry per
 * day.
 */
public class StudentMonthAttendDetailBean {

    private int type;
    /**
     * Null when the reply has no payload, so check it before reading either part.
     */
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private StudentDataBean student_data;
        /**
         * Null when absent, so guard it before its entries are copied into the calendar's own day
         * beans.
         */
        private List<DateDetailBean> date_list;

        public StudentDataBean getStudent_data() {
            return student_data;
        }

        public List<DateDetailBean> getDate_list() {
            return date_list;
        }

        public static class StudentDataBean {

            private String name;
            private int sex;
            private String img_url;
            private String class_name;
            /**
             * The four counts have getters but no setters, unlike the profile fields above, and
             * each is 0 when the reply leaves it out.
             */
            private int ycq;
            private int cq;
            private int bj;
            private int sj;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public int getYcq() {
                return ycq;
            }

            public int getCq() {
                return cq;
            }

            public int getBj() {
                return bj;
            }

            public int getSj() {
                return sj;
            }
        }
    }
}
