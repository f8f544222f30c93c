package com.calnetra.saponify.view.oil

import com.calnetra.saponify.data.models.Oil

/**
 * The blank form of a new oil; zero values show as empty fields.
 */
val DEFAULT_OIL = Oil(
    "", "", 0.0, 0.0, false, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, "", ""
)
