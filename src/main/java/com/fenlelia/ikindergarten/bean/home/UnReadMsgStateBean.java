/*
 * Holds only the result of marking messages read; a missing type reads 0, not success.
 */
package com.fenlelia.ikindergarten.bean.home;

/**
 * 设置消息已读的结果 (message_read_state). type 1 is success.
 */
public class UnReadMsgStateBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
