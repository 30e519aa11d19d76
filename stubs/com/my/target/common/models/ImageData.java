// Stand-in for myTarget's image reference (myTarget SDK not served here).
package com.my.target.common.models;

public class ImageData {

    private final String url;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
