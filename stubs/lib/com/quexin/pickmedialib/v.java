/*
 * Stand-in for pickmedialib's picked item (not served): c() is its path.
 */
package com.quexin.pickmedialib;

public class v {
    private final String path;

    v(String path) {
        this.path = path;
    }

    public String c() {
        return path;
    }
}
