/*
 * Maps LyeType to and from fixed stored strings held as constants rather than taken from the enum
 * names.
 */
package com.calnetra.saponify.data.models.recipe

class LyeTypeDbConverter {

    fun stringToLyeType(value: String): LyeType {
        // Any unrecognised string, including an empty one, decodes as KOH rather than throwing.
        return when (value) {
            NAOH -> LyeType.NAOH
            HYBRID -> LyeType.HYBRID
            KOH -> LyeType.KOH
            else -> LyeType.KOH
        }
    }

    fun lyeTypeToString(lyeType: LyeType): String {
        return when (lyeType) {
            LyeType.NAOH -> NAOH
            LyeType.HYBRID -> HYBRID
            LyeType.KOH -> KOH
        }
    }

    companion object {
        internal const val NAOH = "NAOH"
        internal const val KOH = "KOH"
        internal const val HYBRID = "HYBRID"
    }
}
