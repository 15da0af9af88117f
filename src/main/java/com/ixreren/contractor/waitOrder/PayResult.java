package com.ixreren.contractor.waitOrder;

import java.util.Map;

/**
 * The outcome of an Alipay payment as PayTask.payV2 hands it back: resultStatus ("9000" means paid)
 * and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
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
