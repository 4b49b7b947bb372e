/*
 * Payload of the token response: a request id plus nested AssumedRoleUserBean and CredentialsBean
 * objects. StsTokenBean wraps it, so credentials are read through getData().getCredentials(), and
 * any link in that chain may be null if it was never set.
 */
package com.fenlelia.ikindergarten.bean.face;

public class StsTokenDataBean {

    private String RequestId;
    private AssumedRoleUserBean AssumedRoleUser;
    private CredentialsBean Credentials;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public AssumedRoleUserBean getAssumedRoleUser() {
        return AssumedRoleUser;
    }

    public void setAssumedRoleUser(AssumedRoleUserBean AssumedRoleUser) {
        this.AssumedRoleUser = AssumedRoleUser;
    }

    public CredentialsBean getCredentials() {
        return Credentials;
    }

    public void setCredentials(CredentialsBean Credentials) {
        this.Credentials = Credentials;
    }

}
