/*
 * Holds the data set observers registered by wheels and forwards changes to them:
 * notifyDataChangedEvent calls each observer's onChanged, notifyDataInvalidatedEvent its
 * onInvalidated. A repeated registration is ignored, and both notifications loop over a copy, so
 * an observer may unregister during its call.
 */
package com.norvidor.zheb.view.wheel.adapter;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the observers of a wheel adapter and tells them when the data changes.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    private final List<DataSetObserver> observers = new ArrayList<>();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    protected void notifyDataInvalidatedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onInvalidated();
        }
    }
}
