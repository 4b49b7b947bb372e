/*
 * Three int tallies, neng, you_shi and bu_neng, each reading 0 until set.
 * EvaluationTopicInfoDataBean holds one of these as its count. The field order differs from the
 * sample above, which has no effect on the values.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

public class CountBean {

    /**
     * neng : 3
     * bu_neng : 1
     * you_shi : 1
     */

    private int neng;
    private int you_shi;
    private int bu_neng;

    public int getNeng() {
        return neng;
    }

    public void setNeng(int neng) {
        this.neng = neng;
    }

    public int getYou_shi() {
        return you_shi;
    }

    public void setYou_shi(int you_shi) {
        this.you_shi = you_shi;
    }

    public int getBu_neng() {
        return bu_neng;
    }

    public void setBu_neng(int bu_neng) {
        this.bu_neng = bu_neng;
    }
}
