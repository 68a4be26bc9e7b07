/*
 * Stand-in for pickmedialib's result (not served): d() whether enough items were picked, b() the
 * request code, c() the picked items.
 */
package com.quexin.pickmedialib;

import java.util.List;

public class y {
    private final boolean picked;
    private final int requestCode;
    private final List<v> items;

    y(boolean picked, int requestCode, List<v> items) {
        this.picked = picked;
        this.requestCode = requestCode;
        this.items = items;
    }

    public boolean d() {
        return picked;
    }

    public int b() {
        return requestCode;
    }

    public List<v> c() {
        return items;
    }
}
