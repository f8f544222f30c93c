/*
 * Debug screen that binds two checkboxes to flags held by DebugPreferenceManager. Each checkbox is
 * first set from the stored value, then a listener writes every toggle straight back, so the
 * screen keeps no state of its own beyond the view binding.
 */
package com.calnetra.saponify.view.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnetra.saponify.databinding.ActivityDebugBinding
import com.calnetra.saponify.utils.DebugPreferenceManager

class DebugActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Both setup calls read viewBinding, so they must run after it is assigned above.
        DebugPreferenceManager.let {
            setBackendEndpointCheckbox(it)
            setTryToConsumeCheckbox(it)
        }
    }

    private fun setTryToConsumeCheckbox(preferenceManager: DebugPreferenceManager) {
        viewBinding.activityDebugTryToConsumeCheckbox.run {
            // The value is set before the listener is attached, so loading the stored value does
            // not write it back.
            isChecked = preferenceManager.tryToConsume
            setOnCheckedChangeListener { _, isChecked ->
                preferenceManager.tryToConsume = isChecked
            }
        }
    }

    private fun setBackendEndpointCheckbox(preferenceManager: DebugPreferenceManager) {
        viewBinding.activityDebugBackendCheckbox.run {
            isChecked = preferenceManager.backendIsDev
            setOnCheckedChangeListener { _, isChecked ->
                preferenceManager.backendIsDev = isChecked
            }
        }
    }
}
