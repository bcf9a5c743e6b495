// Stand-in for the me.add1.iris page and feed library (not served): a one-method result callback.
package me.add1.iris;

/**
 * Receives one value, for example a result handed back by a page or a request.
 */
public interface Callback<T> {
    void callback(T t);
}
