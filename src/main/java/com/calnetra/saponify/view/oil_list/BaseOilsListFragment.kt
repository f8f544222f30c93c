/*
 * Shows the oil list with live search, row selection and navigation to the oil screen, backed by
 * an OilListViewModel. onCreateView builds the binding, adapter and RecyclerView.
 * onActivityCreated then creates the view model from a repository, the ids from
 * getSelectedOilsFromArgs and the ids restored from saved state, and feeds its oils and
 * selectedOils LiveData into the adapter. Search text goes to the view model on every change.
 * onResume and onPause notify the view model, and onPause also passes the adapter's current
 * selection.
 */
package com.calnetra.saponify.view.oil_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.calnetra.saponify.R
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.databinding.FragmentOilsListBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.utils.navigate
import com.calnetra.saponify.view.common.BaseFragment
import com.calnetra.saponify.view.common.onDestroyNullable

abstract class BaseOilsListFragment : BaseFragment() {

    companion object {
        /**
         * Bundle key under which selected oil ids are read back as a string list when the view
         * model is created.
         */
        const val SELECTED_OILS_INSTANCE_KEY = "SELECTED_OILS_INSTANCE_KEY"
    }

    private var viewBinding: FragmentOilsListBinding by onDestroyNullable()
    /**
     * Both are lateinit: the adapter is set in onCreateView and the view model in
     * onActivityCreated, so onResume, onPause and getSelectedOils depend on that order.
     */
    private lateinit var oilsAdapter: OilListAdapter
    private lateinit var viewModel: OilListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentOilsListBinding.inflate(inflater, container, false)
        oilsAdapter = OilListAdapter().apply {
            // Tapping a row opens the oil screen for that oil, and the FAB below uses the same
            // action with no oil.
            onItemClick = { oil ->
                this@BaseOilsListFragment.navigate(OilListFragmentDirections.actionOil(oil))
            }
        }

        viewBinding.oilListFragmentRecyclerView.apply {
            // The list's own size does not depend on its items, so the RecyclerView can skip
            // re-measuring itself when content changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = oilsAdapter

            // dividers
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The custom divider is applied only if the drawable resolves; otherwise the
                // default divider stays.
                ContextCompat.getDrawable(context, R.drawable.divider)?.let { setDrawable(it) }
            }.also { addItemDecoration(it) }
        }

        viewBinding.oilListFragmentFab.setOnClickListener {
            this@BaseOilsListFragment.navigate(OilListFragmentDirections.actionOil())
        }

        return viewBinding.root
    }

    /**
     * Null means nothing is preselected; subclasses override this to supply ids that reach the
     * view model as selectedOilIds.
     */
    open fun getSelectedOilsFromArgs(): Set<String>? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.oil_list_search, menu)

        // The as? cast gives null when the item or its action view is absent, and then no listener
        // is attached.
        val searchView: SearchView? = menu.findItem(R.id.menu_action_oil_list_search)?.actionView as? SearchView
        searchView?.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false on submit leaves the SearchView's default handling, since
                // filtering already happens as the text changes.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each text change is tracked and forwarded to the view model; null text is
                // ignored.
                newText?.let {
                    OilListTracker.trackSearch(it)
                    viewModel.onSearchQuery(it)
                }
                return true
            }
        })

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment, so an existing instance is reused and the
        // factory arguments only matter on first creation.
        viewModel = ViewModelProvider(
            this,
            OilListViewModelFactory(
                recipeRepository = RecipeRepository(
                    RecipeDatabase.getDatabase(requireContext().applicationContext).oilsDao(),
                    NetworkHelper
                ),
                selectedOilIds = getSelectedOilsFromArgs(),
                restoredOilIds = savedInstanceState?.getStringArrayList(SELECTED_OILS_INSTANCE_KEY)
            )
        ).get(OilListViewModel::class.java)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, matching the
        // binding's lifetime.
        viewModel.selectedOils.observe(viewLifecycleOwner, Observer {
            oilsAdapter.setSelectedOils(it)
        })

        viewModel.oils.observe(viewLifecycleOwner, Observer {
            oilsAdapter.populate(it)
            // Every new list triggers a full refresh, redrawing all rows.
            oilsAdapter.notifyDataSetChanged()
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Hands the adapter's selection, possibly null, to the view model when the fragment
        // pauses.
        viewModel.onPause(getSelectedOils())
    }

    /**
     * Reads the selection from the adapter, so it can only be used after onCreateView has set
     * oilsAdapter.
     */
    fun getSelectedOils(): Set<Oil>? = oilsAdapter.getSelectedOils()
}
