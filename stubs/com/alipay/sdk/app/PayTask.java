// Stand-in for the Alipay SDK (billing, not run here): a payment never goes through; every order answers not paid ("6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Always the not-paid answer: resultStatus "6001" (payment not made), an empty result and a memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "no payment service here: not paid");
        return result;
    }
}
