// Stand-in for JVerification (not served): the answer to a number pre-fetch.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
