/*
 * Stand-in for RxLife's lifecycle-bound observable (not served): a(observer) runs the request on a
 * worker thread and hands its result or error to the observer on the main thread, only while the
 * bound owner is not destroyed.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import c.a.a.g.a;

import java.util.concurrent.Callable;

public class f_2<T> {
    private final Callable<T> call;
    private h life;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    public f_2<T> g(h life) {
        this.life = life;
        return this;
    }

    public void a(a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = call.call();
                main.post(() -> {
                    if (alive()) {
                        observer.f(result);
                        observer.a();
                    }
                });
            } catch (Throwable e) {
                main.post(() -> {
                    if (alive()) observer.onError(e);
                });
            }
        }).start();
    }

    private boolean alive() {
        return life == null || life.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
