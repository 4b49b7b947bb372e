/*
 * Callbacks for message list results: read-state updates, with or without the row position, and
 * the message index page.
 */
package com.fenlelia.ikindergarten.view.newmessage.impl;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;

public interface IMessageListView {
    void reqMessageReadStateResult(BaseBean item, String result);

    void reqMessageReadStateResult(BaseBean item, String result, int position);

    void reqMessageIndexResult(MessageBean item, String result);
}
