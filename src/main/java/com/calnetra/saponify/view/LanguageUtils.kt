/*
 * Returns the given code when it exactly matches en, ru, de or hu, and en otherwise; "fr" or "EN"
 * both give "en".
 */
package com.calnetra.saponify.view

object LanguageUtils {

    private const val defaultLanguage = "en"
    private val supportedLanguages = listOf(defaultLanguage, "ru", "de", "hu")

    fun getSupportedLanguageCode(systemLanguageCode: String): String {
        return if (supportedLanguages.contains(systemLanguageCode)) {
            systemLanguageCode
        } else {
            defaultLanguage
        }
    }
}
