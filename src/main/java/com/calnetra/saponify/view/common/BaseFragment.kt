/*
 * Shared base for fragments: each one opts into the options menu on creation and reports its
 * concrete class name to GaTracker on every resume. The other helpers forward keyboard,
 * back-navigation and title calls.
 */
package com.calnetra.saponify.view.common

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.calnetra.saponify.analytics.GaTracker
import com.calnetra.saponify.view.hideKeyboard
import com.calnetra.saponify.view.showKeyboard

abstract class BaseFragment :  Fragment() {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        GaTracker.setCurrentScreen(requireActivity(), this::class.java.simpleName)
    }

    fun updateMenu() {
        // Makes the activity rebuild its options menu, so the menu callbacks run again.
        activity?.invalidateOptionsMenu()
    }

    fun hideKeyboard() {
        // Does nothing when no view exists, such as before onCreateView or after onDestroyView.
        view?.let {
            it.hideKeyboard()
        }
    }

    fun showKeyboard() {
        view?.let {
            it.showKeyboard()
        }
    }

    fun goToPreviousScreen() {
        findNavController().popBackStack()
    }

    fun setTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }
}
