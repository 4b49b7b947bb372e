package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * Reply of the class circle count (class/circle/count): posts published and likes received.
 */
public class ClassCircleCountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int hub;
        private int hub_zan;

        public int getHub() {
            return hub;
        }

        public int getHub_zan() {
            return hub_zan;
        }
    }
}
