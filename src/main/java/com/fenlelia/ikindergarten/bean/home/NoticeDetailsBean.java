/*
 * Holds only the notice detail result code; a missing type stays 0, not success.
 */
package com.fenlelia.ikindergarten.bean.home;

/**
 * 通知详情 (CoreNoticeInfo). type 1 is success.
 */
public class NoticeDetailsBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
