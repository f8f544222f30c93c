/*
 * The states of one sync run. A failure keeps the raw oils and recipes strings for the support
 * mail.
 */
package com.calnetra.saponify.view.sync

sealed class SyncState {
    object NeedToLogin : SyncState()
    object SyncStarted: SyncState()
    object SyncSuccess: SyncState()
    data class SyncFailure(val oils: String?, val recipes: String?): SyncState()
}
