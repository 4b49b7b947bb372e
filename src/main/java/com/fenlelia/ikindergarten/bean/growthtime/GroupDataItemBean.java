/*
 * Mutable record for one item, combining identifiers, author fields, time values, text labels and
 * two nested objects. Its getters and setters pair one-to-one with seventeen fields and perform no
 * checks, so numeric fields read 0 and object fields read null until set.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

public class GroupDataItemBean {

    private int id;
    private String title;
    private int account_id;
    private String account_name;
    private int data_id;
    private int type;
    /**
     * created_at is a string while ymd and ymd_time are ints; this class keeps both forms and does
     * nothing to relate or convert them.
     */
    private String created_at;
    private int account_type;
    private int ymd;
    private int ymd_time;
    private int tag;
    private String secondary_title;
    /**
     * Both nested objects read null until set, so check for null before reading their fields.
     */
    private  ExaminationBean examination;
    private DataMediaBean data_media;
    /**
     * age and date_nd are kept as text exactly as given; no parsing or formatting happens here.
     */
    private String age;
    private String date_nd;
    /**
     * sid is a separate int from id; nothing in this class links the two.
     */
    private int sid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public int getData_id() {
        return data_id;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public int getYmd() {
        return ymd;
    }

    public void setYmd(int ymd) {
        this.ymd = ymd;
    }

    public int getYmd_time() {
        return ymd_time;
    }

    public void setYmd_time(int ymd_time) {
        this.ymd_time = ymd_time;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getSecondary_title() {
        return secondary_title;
    }

    public void setSecondary_title(String secondary_title) {
        this.secondary_title = secondary_title;
    }

    public ExaminationBean getExamination() {
        return examination;
    }

    public void setExamination(ExaminationBean examination) {
        this.examination = examination;
    }

    public DataMediaBean getData_media() {
        return data_media;
    }

    public void setData_media(DataMediaBean data_media) {
        this.data_media = data_media;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDate_nd() {
        return date_nd;
    }

    public void setDate_nd(String date_nd) {
        this.date_nd = date_nd;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

}
