/*
 * Carries one message card's data: what it points at (type, data_id, info_url), what it shows
 * (title, text, icon, sender, time), display flags, read counts and the texts used when sharing
 * it. Only read_state has a setter, so it is the one value callers can change after the bean is
 * filled, for example setting it to 1 when a card is read.
 */
package com.fenlelia.ikindergarten.bean.newmessage;

/**
 * One message of the message centre. type tells which screen opens it, data_id which record of
 * that screen.
 */
public class MessageItemBean {

    private int id;
    private int data_id;
    /**
     * A String code, not an int, so comparisons must be made on the text.
     */
    private String type;
    private String info_url;
    private String title;
    private String message;
    private String icon;
    private String account_name;
    private String created_at;
    /**
     * 1 shows the detail area and makes the card tappable.
     */
    private int is_info;
    /**
     * 1 shows the read and unread counts.
     */
    private int is_count;
    private int read_count;
    private int unread_count;
    /**
     * 0 unread, 1 read.
     */
    private int read_state;
    /**
     * 1 when the current user sent the message.
     */
    private int is_self;
    /**
     * Unfilled Strings stay null, so the share texts need a null check before use.
     */
    private int lessonplan_type;
    private String share_title;
    private String share_description;
    private String share_thumb;
    /**
     * Kept as a String; no parsing of its contents happens in this class.
     */
    private String data_info;

    public int getId() {
        return id;
    }

    public int getData_id() {
        return data_id;
    }

    public String getType() {
        return type;
    }

    public String getInfo_url() {
        return info_url;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_info() {
        return is_info;
    }

    public int getIs_count() {
        return is_count;
    }

    public int getRead_count() {
        return read_count;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public int getRead_state() {
        return read_state;
    }

    public void setRead_state(int read_state) {
        this.read_state = read_state;
    }

    public int getIs_self() {
        return is_self;
    }

    public int getLessonplan_type() {
        return lessonplan_type;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_description() {
        return share_description;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getData_info() {
        return data_info;
    }
}
