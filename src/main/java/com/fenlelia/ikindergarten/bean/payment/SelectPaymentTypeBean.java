package com.fenlelia.ikindergarten.bean.payment;

/**
 * The payment method picked on the payment screen. One shared instance, as the adapter and the
 * screen both read it.
 */
public class SelectPaymentTypeBean {

    private static SelectPaymentTypeBean instant = null;

    // 1 WeChat Pay, 2 Alipay
    private int typeId;
    private String typeName;

    public static SelectPaymentTypeBean getInstant() {
        if (instant == null) {
            instant = new SelectPaymentTypeBean();
        }
        return instant;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
