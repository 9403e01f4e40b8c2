package com.dradalor.sharedutils;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.dradalor.sharedutils.interfaces.Observer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class will help you manage ignoring updates for the duration you need.
 * If updates are currently ignored and {@link IgnoreUpdatesHelper#update(Object)} is called the value is stored but the observers will not get notified
 * until the delay given to {@link IgnoreUpdatesHelper#stopIgnore(long)} passes and they are no longer ignored.
 *
 * If ignoring is started again before the delay passes, the pending notification is dropped and the above procedure restarts,
 * if this happens enough times the observers can wait for a long time for an update.
 */
public class IgnoreUpdatesHelper<T> {
    /**
     * Holds the latest value received while ignoring. Null means nothing is pending, which is why
     * update() takes only non-null values.
     */
    private T mUpdatedValue;
    private boolean mIsIgnoreUpdates = false;
    private final Runnable mUpdatableRunnable = new Runnable() {
        @Override
        public void run() {
            // Locks the helper itself so the flush cannot interleave with the synchronized public
            // methods.
            synchronized (IgnoreUpdatesHelper.this) {
                if (mUpdatedValue != null) {
                    for (final Observer<T> observer : mUpdatesObservers) {
                        observer.update(mUpdatedValue);
                    }
                }
                // Ignoring ends only after the delayed flush runs, not when stopIgnore is called.
                mIsIgnoreUpdates = false;
            }
        }
    };
    private final Set<Observer<T>> mUpdatesObservers = new HashSet<>();
    /**
     * Bound to the Looper of the thread that constructs this helper, so that thread must have one.
     * Observers notified by the flush are called on it.
     */
    private final Handler mUpdateHandler = new Handler();

    public synchronized void startIgnore() {
        // Drops any flush still scheduled by an earlier stopIgnore; the value it would have
        // delivered is discarded.
        mUpdateHandler.removeCallbacks(mUpdatableRunnable);
        mIsIgnoreUpdates = true;
        mUpdatedValue = null;
    }

    public synchronized void stopIgnore(final long delayMillis) {
        // Each call schedules another flush without removing the earlier one, so several calls
        // notify observers more than once.
        mUpdateHandler.postDelayed(mUpdatableRunnable, delayMillis);
    }

    public synchronized void update(@NonNull final T updatedValue) {
        if (mIsIgnoreUpdates) {
            mUpdatedValue = updatedValue;
        }else {
            for (final Observer<T> observer : mUpdatesObservers) {
                observer.update(updatedValue);
            }
        }
    }

    public synchronized void addObserver(@NonNull final Observer<T> observer) {
        mUpdatesObservers.add(observer);
    }

    public synchronized void deleteObserver(final Observer<T> observer) {
        mUpdatesObservers.remove(observer);
    }

    public synchronized void deleteObservers() {
        mUpdatesObservers.clear();
    }
}
