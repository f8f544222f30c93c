/*
 * Turns connectivity-change broadcasts into a LiveData<Boolean> that says whether a network is
 * connected or connecting. The receiver is registered only while the LiveData has active observers
 * and is unregistered when it has none. Each broadcast re-reads the active network from
 * ConnectivityManager.
 */
package com.calnetra.saponify.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData

class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {
    private val networkReceiver: BroadcastReceiver
    private val intentFilter: IntentFilter
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Last posted state, kept across inactive periods. It starts false, so a first broadcast that
     * reports no connection posts nothing and the value stays unset.
     */
    private var connected = false

    override fun onActive() {
        super.onActive()
        context.registerReceiver(networkReceiver, intentFilter)
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(networkReceiver)
    }

    init {
        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val newCondition: Boolean = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
                if (newCondition != connected) {
                    connected = newCondition
                    postValue(connected)
                }
            }
        }
        intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
    }
}
