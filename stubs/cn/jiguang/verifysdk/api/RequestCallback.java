// Stand-in for JVerification (not served): the answer to a request.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
