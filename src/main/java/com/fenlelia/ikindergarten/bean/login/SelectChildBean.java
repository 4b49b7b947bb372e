package com.fenlelia.ikindergarten.bean.login;

/**
 * The child picked on the child selection screen. One shared instance, as the adapter and the
 * screen both read it.
 */
public class SelectChildBean {

    private static SelectChildBean instant = null;

    private int childId;
    private String childName;

    public static SelectChildBean getInstant() {
        if (instant == null) {
            instant = new SelectChildBean();
        }
        return instant;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }
}
