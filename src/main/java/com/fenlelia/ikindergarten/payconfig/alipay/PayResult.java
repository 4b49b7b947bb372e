package com.fenlelia.ikindergarten.payconfig.alipay;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 returns. resultStatus "9000" is a finished payment,
 * result is the signed answer that the server verifies.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
