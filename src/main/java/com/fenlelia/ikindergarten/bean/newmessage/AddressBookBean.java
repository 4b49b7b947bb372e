package com.fenlelia.ikindergarten.bean.newmessage;

import com.fenlelia.ikindergarten.bean.BaseBean;

import java.util.List;

/**
 * Reply of the address book (v1/address/book): its groups, each with its people.
 */
public class AddressBookBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AddressBookItemBean> list;

        public List<AddressBookItemBean> getList() {
            return list;
        }
    }
}
