// Plain stand-in for the OpenInstall attribution SDK com.fm.openinstall, which is not served here.
package com.fm.openinstall.model;

public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    /** The parameters as a JSON string; empty when there are none. */
    public String getData() {
        return data;
    }
}
