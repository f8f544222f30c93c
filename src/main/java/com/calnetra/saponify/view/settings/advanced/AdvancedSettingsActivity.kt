/*
 * Hosts the screen where the NaOH and KOH purity percentages are edited and saved. onCreate sets
 * the content and toolbar, then builds the view model through a factory given PreferenceManager,
 * NetworkHelper and SettingsTracker. It then observes the view model's events and fills the purity
 * block with the values stored in PreferenceManager. Tapping the save menu item hands the block's
 * checked response to onSaveClicked, and a later Success event closes the screen.
 */
package com.calnetra.saponify.view.settings.advanced

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetra.saponify.R
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.ActivityAdvancedSettingsBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.hideKeyboard
import com.calnetra.saponify.view.settings.SettingsTracker

/**
 * Advanced Settings Activity
 *
 */
internal class AdvancedSettingsActivity: AppCompatActivity() {
    private lateinit var viewModel: AdvancedSettingsViewModel
    private lateinit var viewBinding: ActivityAdvancedSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding
        viewBinding = ActivityAdvancedSettingsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Toolbar
        setSupportActionBar(findViewById(R.id.activity_advanced_settings_toolbar))
        setTitle(R.string.advanced_settings)


        // ViewModel
        viewModel = ViewModelProvider(this, AdvancedSettingsViewModelFactory(
            PreferenceManager,
            NetworkHelper,
            SettingsTracker
        )).get(AdvancedSettingsViewModel::class.java)
        viewModel.event.observe(this) { processEvent(it) }

        getPurityBlockView().populateView(
            PreferenceManager.naohPurity,
            PreferenceManager.kohPurity
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Menu inflater
        menuInflater.inflate(R.menu.advanced_menu_save, menu)

        menu?.findItem(R.id.menu_action_advanced_settings_save)?.setOnMenuItemClickListener {
            // The response is passed even when it is Invalid; in that case the purity block has
            // already shown the error on the failing field.
            viewModel.onSaveClicked(getPurityBlockView().getPurityResponse())

            // Returning true marks the click as handled, so it is not dispatched further.
            return@setOnMenuItemClickListener true
        }

        return super.onCreateOptionsMenu(menu)
    }

    private fun processEvent(event: AdvancedSettingsEvent) {
        // The keyboard is hidden for every event, before the branch for that event runs.
        getPurityBlockView().hideKeyboard()

        when(event) {
            AdvancedSettingsEvent.Success -> finish()
        }
    }

    private fun getPurityBlockView(): AdvancedSettingsPurityBlockView {
        return viewBinding.activityAdvancedSettingsPurityBlockView
    }
}
