package com.calnetra.saponify.view.common

import android.content.Intent
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each tab its own NavHostFragment (tag "bottomNavigation#index") and so its own back stack.
 * Each graph's id must equal its menu item's id. The first graph is the home tab: back from any
 * other tab returns to it. Reselecting a tab pops it to its start destination. The returned
 * LiveData holds the selected tab's NavController.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val graphIdToTag = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    var firstGraphId = 0

    // Hosts are found by tag before being created, so after recreation the existing ones and their
    // back stacks are reused.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val navHostFragment = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        // Keyed by the inflated graph's id, which must match the menu item ids used below.
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) firstGraphId = graphId
        graphIdToTag[graphId] = tag
        val transaction = fragmentManager.beginTransaction()
        // Only the selected tab's host stays attached and primary, so it gets system back. The
        // others are detached and keep their state.
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            transaction.attach(navHostFragment).setPrimaryNavigationFragment(navHostFragment)
        } else {
            transaction.detach(navHostFragment)
        }
        // commitNow, so each host exists before the findFragmentByTag calls below.
        transaction.commitNow()
    }

    val firstFragmentTag = graphIdToTag[firstGraphId]
    var selectedItemTag = graphIdToTag[selectedItemId]
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    setOnItemSelectedListener { item ->
        val newlySelectedItemTag = graphIdToTag[item.itemId]
        // Committing after state is saved would throw. Returning false leaves the selection
        // unchanged.
        if (fragmentManager.isStateSaved || newlySelectedItemTag == null || selectedItemTag == newlySelectedItemTag) {
            return@setOnItemSelectedListener false
        }
        // Back to the home tab first, so that the back stack holds at most one other tab.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        // Selecting the home tab needs no transaction: popping its entry above has already
        // reattached it.
        if (firstFragmentTag != newlySelectedItemTag) {
            fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
                .detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                .addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedItemTag = newlySelectedItemTag
        isOnFirstFragment = selectedItemTag == firstFragmentTag
        selectedNavController.value = selectedFragment.navController
        true
    }

    setOnItemReselectedListener { item ->
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTag[item.itemId]) as NavHostFragment
        val navController = selectedFragment.navController
        // false keeps the start destination and removes everything above it.
        navController.popBackStack(navController.graph.startDestination, false)
    }

    // Runs after the listeners are set, so changing selectedItemId here switches hosts through
    // them.
    graphIdToTag.forEach { graphId, tag ->
        val navHostFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment
        if (navHostFragment.navController.handleDeepLink(intent) && selectedItemId != graphId) {
            selectedItemId = graphId
        }
    }

    // Back from another tab pops the back stack to the home tab: select it again.
    fragmentManager.addOnBackStackChangedListener {
        // No entry named for the home tab while on another tab means back has just popped to home.
        if (!isOnFirstFragment && (0 until fragmentManager.backStackEntryCount).none {
                fragmentManager.getBackStackEntryAt(it).name == firstFragmentTag
            }) {
            selectedItemId = firstGraphId
        }
    }
    return selectedNavController
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction().add(containerId, navHostFragment, fragmentTag).commitNow()
    return navHostFragment
}
