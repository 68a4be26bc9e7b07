/*
 * Stand-in for the observer of the RxJava chain (not served): f(value) per result, a() when done,
 * onError(e) on failure.
 */
package c.a.a.g;

public interface a<T> {
    void a();

    void f(T t);

    void onError(Throwable e);
}
