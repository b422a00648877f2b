// Stand-in for OpenInstall (not served): the channel and data of a wake-up.
package com.fm.openinstall.model;

public class AppData {

    private String channel;
    private String data;

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
