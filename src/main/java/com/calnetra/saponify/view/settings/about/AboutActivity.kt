/*
 * Shows the About screen: a toolbar titled from a string resource and a list of four settings
 * entries with dividers between rows. onCreate inflates the binding and sets it as content before
 * setupViews runs, because setupViews reads the list from that binding. Taps on the privacy
 * policy, terms and disclaimer rows each pass a fixed page address to openBrowser. Any other row,
 * such as the app version, is reported through SettingsTracker as an unknown click.
 */
package com.calnetra.saponify.view.settings.about

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.ActivityAboutBinding
import com.calnetra.saponify.view.openBrowser
import com.calnetra.saponify.view.settings.SettingsAdapter
import com.calnetra.saponify.view.settings.SettingsMenuItem
import com.calnetra.saponify.view.settings.SettingsTracker

internal class AboutActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityAboutBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        setTitle(R.string.about_app)

        this.setupViews()
    }

    private fun setupViews() {
        // The settingsAdapter label is needed further down: inside the RecyclerView's apply block
        // a bare this means the RecyclerView, not the adapter.
        SettingsAdapter().apply settingsAdapter@{
            populate(
                listOf(
                    SettingsMenuItem.PRIVACY_POLICY,
                    SettingsMenuItem.TERMS_AND_CONDITIONS,
                    SettingsMenuItem.DISCLAIMER,
                    SettingsMenuItem.APP_VERSION,
                )
            )

            onItemClick = {
                when(it) {
                    SettingsMenuItem.PRIVACY_POLICY -> openBrowser(this@AboutActivity, "https://www.lyeworks.example/en/page/privacy_policy/")
                    SettingsMenuItem.TERMS_AND_CONDITIONS -> openBrowser(this@AboutActivity, "https://www.lyeworks.example/en/page/terms_and_conditions/")
                    SettingsMenuItem.DISCLAIMER -> openBrowser(this@AboutActivity, "https://www.lyeworks.example/en/page/disclaimer/")
                    else -> SettingsTracker.trackSettingsUnknownItemClicked()
                }
            }

            viewBinding.aboutAppActivityRecyclerview.apply {
                // Declares that the RecyclerView's own size does not change with its contents, so
                // item changes need not relayout the whole list.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = this@settingsAdapter

                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // If the divider drawable cannot be loaded, the decoration keeps its default
                    // divider instead of failing.
                    ContextCompat.getDrawable(context, R.drawable.divider)?.let {
                        setDrawable(it)
                    }
                }.run {
                    addItemDecoration(this)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
