/*
 * Stand-in for pickmedialib's picker parameter (not served): i() images, k() videos, a() audio,
 * h(min) and g(max) the number of items, j(code) the request code handed back with the result.
 */
package com.quexin.pickmedialib;

public class x {
    String type = "image/*";
    int min = 1;
    int max = 1;
    int requestCode;

    public void i() {
        type = "image/*";
    }

    public void k() {
        type = "video/*";
    }

    public void a() {
        type = "audio/*";
    }

    public void h(int min) {
        this.min = min;
    }

    public void g(int max) {
        this.max = max;
    }

    public void j(int requestCode) {
        this.requestCode = requestCode;
    }
}
