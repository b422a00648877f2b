// Stand-in for the Meizu push SDK (not served): a push message; none arrive here.
package com.meizu.cloud.pushsdk.handler;

public class MessageV3 {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
