// Stand-in for JVerification (not served): the answer to a one-click sign-in.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
