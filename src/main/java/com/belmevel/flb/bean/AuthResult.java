package com.belmevel.flb.bean;

import java.util.Map;

/**
 * The map an Alipay auth call returns; only its resultStatus is read. With removeBrackets the
 * double quotes around the value are dropped.
 */
public class AuthResult {

    private String resultStatus;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        if (removeBrackets && resultStatus != null && resultStatus.length() >= 2
                && resultStatus.startsWith("\"") && resultStatus.endsWith("\"")) {
            resultStatus = resultStatus.substring(1, resultStatus.length() - 1);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
