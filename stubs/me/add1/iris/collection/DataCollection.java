// Stand-in for the me.add1.iris page and feed library (not served): the item list behind a feed.
package me.add1.iris.collection;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ordered list of items that tells its adapters about every change. Changes may come from any
 * thread; the adapter moves them to the main thread.
 */
public class DataCollection<T> {

    private final List<T> mItems = new ArrayList<>();
    private final List<Runnable> mObservers = new ArrayList<>();

    public void clear() {
        synchronized (this) {
            mItems.clear();
        }
        notifyChanged();
    }

    public void add(T item) {
        synchronized (this) {
            mItems.add(item);
        }
        notifyChanged();
    }

    public void addAll(@NonNull List<? extends T> items) {
        synchronized (this) {
            mItems.addAll(items);
        }
        notifyChanged();
    }

    /**
     * Puts the items in place of the one at index, as a page replaces its load-more item.
     */
    public void replaceAll(int index, @NonNull List<? extends T> items) {
        synchronized (this) {
            mItems.remove(index);
            mItems.addAll(index, items);
        }
        notifyChanged();
    }

    public void replaceItem(int index, T item) {
        synchronized (this) {
            mItems.set(index, item);
        }
        notifyChanged();
    }

    public synchronized int indexOf(T item) {
        return mItems.indexOf(item);
    }

    public synchronized boolean hasData() {
        return !mItems.isEmpty();
    }

    public synchronized int size() {
        return mItems.size();
    }

    public synchronized T get(int index) {
        return mItems.get(index);
    }

    /**
     * A read-only view of the items; it follows later changes.
     */
    @NonNull
    public List<T> getItems() {
        return Collections.unmodifiableList(mItems);
    }

    synchronized List<T> snapshot() {
        return new ArrayList<>(mItems);
    }

    synchronized void registerObserver(@NonNull Runnable observer) {
        mObservers.add(observer);
    }

    synchronized void unregisterObserver(@NonNull Runnable observer) {
        mObservers.remove(observer);
    }

    private void notifyChanged() {
        List<Runnable> observers;
        synchronized (this) {
            observers = new ArrayList<>(mObservers);
        }
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
