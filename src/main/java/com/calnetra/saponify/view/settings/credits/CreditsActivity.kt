/*
 * Shows a vertical list of credit entries and opens a web page for whichever entry is tapped.
 * onCreate inflates the view binding, installs the toolbar as the action bar and then calls
 * setupViews. setupViews builds a SettingsAdapter with three fixed menu items and a click handler,
 * then attaches it to the RecyclerView with a linear layout and a divider.
 */
package com.calnetra.saponify.view.settings.credits

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.ActivityCreditsBinding
import com.calnetra.saponify.view.openBrowser
import com.calnetra.saponify.view.settings.SettingsAdapter
import com.calnetra.saponify.view.settings.SettingsMenuItem
import com.calnetra.saponify.view.settings.SettingsTracker

class CreditsActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityCreditsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCreditsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setSupportActionBar(findViewById(R.id.toolbar))
        setTitle(R.string.credits)

        // Must run after setContentView, because setupViews reaches the RecyclerView through
        // viewBinding, which is lateinit and only assigned above.
        setupViews()
    }

    private fun setupViews() {
        SettingsAdapter().apply {
            populate(
                listOf(
                    SettingsMenuItem.BACKEND_DEVELOPER,
                    SettingsMenuItem.ANDROID_DEVELOPER,
                    SettingsMenuItem.ICONS
                )
            )
            // Each of the three listed items maps to its own page; any other item reaching this
            // handler opens nothing and is only reported to SettingsTracker.
            onItemClick = { item ->
                when (item) {
                    SettingsMenuItem.BACKEND_DEVELOPER -> openBrowser(
                        this@CreditsActivity,
                        "https://www.linkedin.com/in/backend-developer-example/"
                    )
                    SettingsMenuItem.ANDROID_DEVELOPER -> openBrowser(
                        this@CreditsActivity,
                        "https://www.linkedin.com/in/android-developer-example/"
                    )
                    SettingsMenuItem.ICONS -> openBrowser(
                        this@CreditsActivity,
                        "https://www.flaticon.com/authors/freepik"
                    )
                    else -> SettingsTracker.trackSettingsUnknownItemClicked()
                }
            }
        }.also { adapter ->
            viewBinding.creditsActivityRecyclerview.apply {
                // Tells the RecyclerView that its own size does not depend on adapter contents,
                // which holds here because the list is populated once with three items.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                setAdapter(adapter)
                addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).also {
                    // If the divider resource cannot be loaded, the decoration keeps its default
                    // drawable.
                    ContextCompat.getDrawable(context, R.drawable.divider)?.let { drawable ->
                        it.setDrawable(drawable)
                    }
                })
            }
        }
    }
}
