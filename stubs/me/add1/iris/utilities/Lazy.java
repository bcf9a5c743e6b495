// Stand-in for the me.add1.iris page and feed library (not served): a value built on first use.
package me.add1.iris.utilities;

/**
 * Builds its value with make() on the first get() and returns the same value afterwards.
 */
public abstract class Lazy<T> {
    private T mValue;
    private boolean mMade;

    protected abstract T make();

    public synchronized T get() {
        if (!mMade) {
            mValue = make();
            mMade = true;
        }
        return mValue;
    }
}
