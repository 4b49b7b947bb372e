/*
 * Keeps the single picked class in one shared instance: getInstance builds it on the first call
 * and hands back the same object afterwards, so a class set by one screen is seen by any other
 * caller.
 */
package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * 单选班级，记录已选的班级；id 0 means none is picked.
 */
public class SingleCheckClassBean {

    private static SingleCheckClassBean instant;

    private int classID;
    private String className;

    public static SingleCheckClassBean getInstance() {
        if (instant == null) {
            instant = new SingleCheckClassBean();
        }
        return instant;
    }

    public int getClassID() {
        return classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
