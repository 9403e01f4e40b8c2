package com.dradalor.networkclient.discoveryhelper.bridgefinder;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.dradalor.logginglib.LutLog;
import com.dradalor.networkclient.discoveryhelper.DeviceFinderStatusListener;
import com.dradalor.networkclient.discoveryhelper.DiscoverySummaryEnum;
import com.dradalor.networkclient.discoveryhelper.NoOpDeviceFinderStatusListener;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A wrapper that stops the underlying finder after an upper time limit, or after an extension
 * timeout that is restarted each time a device is found.
 * <p>
 * Forwards the results to the listener.
 *
 * @param <T> Type of device info
 */
class TimeLimitedDeviceFinder<T> implements IDeviceFinder<T> {

    private static final String LOGGER_TAG = TimeLimitedDeviceFinder.class.getSimpleName();

    private final ITimeoutDecider<T> mTimeoutDecider;

    private final IDeviceFinder<T> mUnderlyingFinder;

    // Listener that receives the forwarded callbacks of the underlying finder
    private DeviceFinderStatusListener<T> mStatusListener = new NoOpDeviceFinderStatusListener<>();

    // properties -- overwritten by the timeout decider on startDiscovery and on each discovery ------

    private long mUpperLimitTimeout;

    /**
     * Zero or less turns off the extension timer; only the upper limit then ends discovery.
     */
    private long mExtensionTimeout;

    // to keep track of the timers, so we kill them
    private Timer mTimer = null;

    // the latest scheduled extension stop task, retained so that it can be cancelled
    private TimerTask mExtensionTimeLimitStopTask = null;

    /**
     * Registers itself as the underlying finder's listener here, so callers must set their
     * listener on this wrapper, not on the underlying finder.
     */
    public TimeLimitedDeviceFinder(IDeviceFinder<T> underlyingFinder, ITimeoutDecider<T> timeoutDecider) {
        this.mUnderlyingFinder = underlyingFinder;
        this.mTimeoutDecider = timeoutDecider;

        // intercept the calls to the underlying listener to do the timings here -----------------
        mUnderlyingFinder.setOnDiscoveryStatusListener(new DeviceFinderStatusListener<T>() {
            @Override
            public void onDiscoveryConcluded(@NonNull DiscoverySummaryEnum discoverySummaryEnum, @NonNull Map<String, T> discoveredDevicesMap) {
                synchronized (TimeLimitedDeviceFinder.this) {
                    // All timers are cancelled on conclusion, whatever stopped discovery, so no
                    // stale task fires into the next run.
                    cancelAllTasks();
                    mStatusListener.onDiscoveryConcluded(discoverySummaryEnum, discoveredDevicesMap);
                }
            }

            @Override
            public void onDiscovery(@NonNull String macAddress, @NonNull T discoveryInfo) {
                synchronized (TimeLimitedDeviceFinder.this) {
                    // The decider is asked again for each device, so the extension can differ per
                    // device; this also overwrites the upper limit for the next run's start.
                    setTimeouts(discoveryInfo);     // update extension timer info
                    if (mExtensionTimeout > 0) {
                        // Only the latest extension task is cancelled; each device restarts the
                        // window, for example 3 s extension and devices at 1 s and 2 s stop at 5
                        // s.
                        cancelFinderExtensionStop();
                    }
                    mStatusListener.onDiscovery(macAddress, discoveryInfo);
                    if (mExtensionTimeout > 0) {
                        // Scheduled after the caller's onDiscovery returns, so the window starts
                        // from the end of that callback.
                        scheduleExtensionTimeLimitStop();
                    }
                }
            }
        });
    }

    @Override
    public synchronized void startDiscovery() {
        // Null tells the decider no specific device is targeted.
        setTimeouts(null);
        mUnderlyingFinder.startDiscovery();

        // Scheduled after the underlying start; if start was ignored as a repeat, this still adds
        // another upper limit task.
        scheduleUpperTimeLimitStop();
    }

    @Override
    public synchronized void startDiscovery(T discoveryInfo) {
        setTimeouts(discoveryInfo);
        mUnderlyingFinder.startDiscovery(discoveryInfo);

        scheduleUpperTimeLimitStop();
    }

    private void setTimeouts(T discoveryInfo) {
        // Pair first is the upper limit and second the extension, both in milliseconds.
        Pair<Long, Long> limitTimePair = mTimeoutDecider.getTimeout(discoveryInfo);
        mUpperLimitTimeout = limitTimePair.first;
        mExtensionTimeout = limitTimePair.second;
    }

    @Override
    public synchronized void stopDiscovery() {
        mUnderlyingFinder.stopDiscovery();
    }

    @Override
    public synchronized void setOnDiscoveryStatusListener(@NonNull DeviceFinderStatusListener<T> statusListener) {
        this.mStatusListener = statusListener;
    }

    // timed limit --------------------------------------

    /**
     * Schedules a timed task for {@code IDeviceFinder.stopDiscovery} after upper limit expires
     */
    private void scheduleUpperTimeLimitStop() {
        // A new Timer is made after cancelAllTasks, because a cancelled java.util.Timer can't
        // schedule again.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        LutLog.d(LOGGER_TAG, "Upper limit timeout set at " + System.currentTimeMillis());
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LutLog.d(LOGGER_TAG, "Upper limit timeout fired at " + System.currentTimeMillis());
                // Runs on the Timer thread and calls this object's stopDiscovery, which takes the
                // lock.
                stopDiscovery();
            }
        }, mUpperLimitTimeout);
    }

    /**
     * Schedules a timed task for {@code IDeviceFinder.stopDiscovery} after the extension timeout expires
     */
    private void scheduleExtensionTimeLimitStop() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mExtensionTimeLimitStopTask = new TimerTask() {
            @Override
            public void run() {
                LutLog.d(LOGGER_TAG, "Extension timeout fired at " + System.currentTimeMillis());
                stopDiscovery();
            }
        };
        LutLog.d(LOGGER_TAG, "Extension timeout set at " + System.currentTimeMillis());
        // Timer.schedule throws IllegalArgumentException for a negative delay, so the caller only
        // calls this with a positive extension.
        mTimer.schedule(mExtensionTimeLimitStopTask, mExtensionTimeout);
    }

    /**
     * Cancels the latest scheduled extension stop task.
     * <p>
     * Does not cancel the upper limit stop task.
     */
    private void cancelFinderExtensionStop() {
        if (mExtensionTimeLimitStopTask != null) {
            mExtensionTimeLimitStopTask.cancel();
        }
    }

    private void cancelAllTasks() {
        if (mTimer != null) {
            // Cancelling the Timer drops both the upper limit and extension tasks and ends its
            // thread.
            mTimer.cancel();
            mTimer = null;
        }
    }

    @VisibleForTesting
    void setTimer(Timer timer) {
        mTimer = timer;
    }
}
