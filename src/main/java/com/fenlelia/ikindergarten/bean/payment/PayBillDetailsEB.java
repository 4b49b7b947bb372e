package com.fenlelia.ikindergarten.bean.payment;

/**
 * EventBus event: the bill details should be loaded again.
 */
public class PayBillDetailsEB {
}
