/*
 * Shows a non-cancelable loading dialog under one fixed tag per fragment manager and removes it by
 * that tag.
 */
package com.calnetra.saponify.view

import android.app.Activity
import androidx.fragment.app.FragmentManager

object DialogHelper {

    private const val LOADING_DIALOG_TAG = "LOADING_DIALOG_TAG"

    fun showLoadingDialog(message: String, activity: Activity, fragmentManager: FragmentManager) {
        if (activity.isFinishing) return

        // Removing any earlier instance first keeps a single tagged loading dialog.
        dismissLoadingDialog(fragmentManager)

        val dialog = LoadingDialogFragment.Builder(message)
            .setCancellable(false)
            .setCancelOnTouchOutside(false)
            .build()
        // Committing with state loss allowed lets this run after state is saved, though the dialog
        // may then not be restored.
        fragmentManager
            .beginTransaction()
            .add(dialog, LOADING_DIALOG_TAG)
            .commitAllowingStateLoss()
    }

    fun dismissLoadingDialog(fragmentManager: FragmentManager) {
        val dialog = fragmentManager.findFragmentByTag(LOADING_DIALOG_TAG)
        if (dialog is LoadingDialogFragment && dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
