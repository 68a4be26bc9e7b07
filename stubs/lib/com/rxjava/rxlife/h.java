/*
 * Stand-in for RxLife (not served): h.c(owner) ties a request's results to a LifecycleOwner.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public class h {
    final LifecycleOwner owner;

    private h(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h c(LifecycleOwner owner) {
        return new h(owner);
    }
}
