/*
 * Navigates from a fragment. While FConfig.isNavigationFixEnabled is true, it navigates only if
 * the controller's current destination is this fragment's own class.
 */
package com.calnetra.saponify.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.calnetra.saponify.analytics.FConfig

fun Fragment.navigate(directions: NavDirections){
    val navController = findNavController()
    if (FConfig.isNavigationFixEnabled){
        // A destination that is neither a fragment nor a dialog gives null, which never matches,
        // so the call is dropped.
        val destinationName = (navController.currentDestination as? FragmentNavigator.Destination)?.className
            ?: (navController.currentDestination as? DialogFragmentNavigator.Destination)?.className

        // Navigate only when the current destination is this fragment
        if (destinationName == javaClass.name){
            navController.navigate(directions)
        }
    } else {
        navController.navigate(directions)
    }
}
