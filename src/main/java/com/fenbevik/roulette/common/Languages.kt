/*
 * Lists the supported app languages with a language code, a country code, a native label and an
 * optional script; an entry's ordinal is its stored setting index. The companion maps a country to
 * a language code and a device Locale to an entry index, falling back to entry 0.
 */
package com.fenbevik.roulette.common

import java.util.Locale

enum class Languages(val language: String, val country: String, val detail: String, val script: String = "") {
    US("en", "US", "English US"),
    UK("en", "GB", "English UK"),
    AU("en", "AU", "English AU"),

    JP("ja", "JP", "日本語"),

    KO("ko", "KR", "한국어"),

    ZH_CN("zh", "CN", "简体中文", "Hans"),
    ZH_TW("zh", "TW", "繁体中文", "Hant"),

    VI("vi", "VN", "Tiếng Việt"),

    PT("pt", "PT", "Português"),
    PT_BR("pt", "BR", "Português"),

    IN("hi","IN","हिन्दी"),

    RU("ru", "RU", "русский язык"),

    ES_US("es","US","Español"),
    ES_MX("es","MX","Español"),
    ES("es","ES","Español"),

    FR("fr", "FR", "Francais"),
    FR_CA("fr","CA","Français"),

    DE("de", "DE", "Deutsch"),

    TR("tr","TR","Türkçe"),

    MS("ms","MY","Bahasa Melayu"),
    ID("in","ID","Indonesia"),

    TH("th","TH","ไทย");

    // The names the screens read the entry by.
    val languageCode get() = language
    val countryCode get() = country
    val label get() = detail
    val nameRes get() = LanguagesName[ordinal]
    val index get() = ordinal
    val settingId get() = ordinal

    companion object {
        // Lookups of the stored setting index; an index outside the entries throws.
        val all get() = values().toList()
        fun lookup(index: Int) = values()[index]
        fun fromIndex(index: Int) = values()[index]
        fun find(index: Int) = values()[index]
        val LanguageLookup get() = this

        /**
         * Returns the language of the first entry with that country, e.g. "US" gives "en" because
         * US precedes ES_US; an unknown country gives entry 0's "en".
         */
        fun getLanguage(country: String) : String {
            val languageChange = values().firstOrNull{ it.country == country }
            return languageChange?.language ?: values()[0].language
        }

        /**
         * An exact language and country match wins, e.g. pt-BR gives 9. Otherwise the language's
         * first entry is used, so en-NZ gives 0 and fr-BE gives 15. An unknown language gives 0.
         */
        fun getIndexLanguage(locale: Locale) : Int {
            val language = values().filter { it.language == locale.language }
            if(language.isNotEmpty()) {
                val country = language.firstOrNull{ it.country == locale.country }
                if(country != null) {
                    return values().indexOf(country)
                } else if(locale.language == ZH_CN.language) {
                    // Chinese without a matching country: pick by script, then by country list
                    val zh_type = language.firstOrNull { it.script == locale.script }
                    if(zh_type != null) {
                        return values().indexOf(zh_type)
                    } else {
                        if(ARRAY_SIMPLIFIED_CHINESE.contains(locale.country)) {
                            return ZH_CN.ordinal
                        }
                        return ZH_TW.ordinal
                    }
                }
                return values().indexOf(language.first())
            } else {
                return 0
            }
        }
    }
}
