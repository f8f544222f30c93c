/*
 * Events the advanced settings screen reacts to; only Success exists.
 */
package com.calnetra.saponify.view.settings.advanced

internal sealed class AdvancedSettingsEvent {
    object Success: AdvancedSettingsEvent()
}
