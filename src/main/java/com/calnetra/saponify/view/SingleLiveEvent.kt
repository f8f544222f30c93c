package com.calnetra.saponify.view

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware `observable` that sends only new events to subscribers.
 * <p>
 * Consider a view Model that represents events coming from server-pushes.
 *
 *
 * We create an instance of this LiveData type and give a reference to it to the view model.
 * When the view model receives a push event, it sets that event to the SingleLiveEvent instance.
 * In the view, we subscribe to that SingleLiveEvent instance and whenever it receives an event it will push it to its subscribers.
 * Now when the device orientation changes, the UI controller is destroyed and then re-instantiated and re-subscribes to the
 * SingleLiveEvent.
 * Whenever it subscribes to the active SingleLiveEvent instance, it will not receive any updates because
 * SingleLiveEvent ensures that only a single update is notified.
 * This behavior prevents unnecessary calls like showing a success message once again or navigating to another activity once more.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True once a value is set and not yet delivered. It is cleared by the first wrapper observer
     * to deliver.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer is wrapped, but they share the single flag, so only the first one
        // notified receives each value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, object : Observer<T> {
            override fun onChanged(o: T) {
                // compareAndSet clears the flag as it delivers. An observer that re-subscribes
                // later, for example after rotation, does not get the old value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(o)
                }
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be set before super dispatches, or the wrappers would drop this value.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        // This goes through setValue, so observers receive null once.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
