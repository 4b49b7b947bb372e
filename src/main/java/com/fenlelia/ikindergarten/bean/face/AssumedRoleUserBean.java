/*
 * Holds two strings, Arn and AssumedRoleId, with capitalized field names. Both read null until
 * set.
 */
package com.fenlelia.ikindergarten.bean.face;

public class AssumedRoleUserBean {

    private String Arn;
    private String AssumedRoleId;

    public String getArn() {
        return Arn;
    }

    public void setArn(String Arn) {
        this.Arn = Arn;
    }

    public String getAssumedRoleId() {
        return AssumedRoleId;
    }

    public void setAssumedRoleId(String AssumedRoleId) {
        this.AssumedRoleId = AssumedRoleId;
    }
}
