package com.melsatra.client.utils

import java.util.Locale

/**
 * Language codes of the phone's default locale.
 */
object LanguageUtils {

    @JvmStatic
    fun supportChinese(): Boolean = supportChinese(Locale.getDefault())

    @JvmStatic
    fun supportChinese(locale: Locale?): Boolean = "zh".equals(locale?.language, ignoreCase = true)

    /**
     * The two-letter language alone, e.g. "en".
     */
    @JvmStatic
    fun getShortLanguage(): String = Locale.getDefault().language

    /**
     * Language and country joined by an underscore, e.g. "en_US"; the language alone when the
     * locale names no country.
     */
    @JvmStatic
    val languageV1: String
        get() {
            val locale = Locale.getDefault()
            // For example "zh_CN" for Chinese in China.
            return if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}_${locale.country}"
        }
}
