/*
 * Holds app-wide defaults and tuning values: preference defaults, delays and durations, drawing
 * thresholds, the resource ids of selectable language names, and count thresholds.
 */
package com.fenbevik.roulette.common

import com.fenbevik.roulette.R

const val DEFAULT_DARK_MODE = false
const val DEFAULT_DARK_MODE_FOLLOW_SYS = true
const val DEFAULT_TAP_TO_STOP_MODE = false
const val DEFAULT_VALUE_REMOVE_ONCE_CHOSEN = false

const val DEFAULT_ID_CURRENT_ROULETTE = -1L

const val IS_MUTE_MEDIA_DEFAULT = false
const val DELAY_SHOW_ADS = 500L
/**
 * This index points at the first entry of LanguagesName (englishLanguage), so reordering that
 * array changes which language is the default.
 */
const val INDEX_DEFAULT_LANGUAGE_ENGLISH_US = 0
const val MAX_ROUTING_SHOW_ADS = 5
const val DELAY_BETWEEN_CLICK = 300L

const val ANGLE_ENOUGH_TO_DRAW = 10
const val MAX_LENGTH_CAN_DRAW = 12
const val AMOUNT_ITEM_TO_CENTER_TEXT = 50

/**
 * The product 30 × 86,400,000 = 2,592,000,000 exceeds Int's maximum. The L suffix keeps the
 * multiplication in Long, and TIME_A_YEAR relies on the same suffix.
 */
const val TIME_A_MONTH = 86400000L * 30
const val TIME_A_YEAR = 86400000L * 365

const val DOUBLE_CLICK_TIME_VALID = 500L

const val DURATION_SHOW_TOAST_BANNER_PREMIUM = 3000

const val TIME_DELAY_EFFECT_SOUND_TO_DECISION_SOUND = 500L
const val TIME_FADE_OUT_SOUND = 1000L
const val TIME_STOP_BG_SOUND_BEFORE_ROULETTE_STOP = 1000L

const val TIME_EXPIRE_OPEN_ADS = 14400000
const val TIME_DELAY_SHOW_ADS = 300000
const val TIME_SHOW_OPEN_ADS_FROM_BGR = 15000L

const val FENBEVIK_SUPPORT_EMAIL = "support@app-studio.example"

/**
 * The order of entries is significant because the code refers to them by position, as with
 * INDEX_DEFAULT_LANGUAGE_ENGLISH_US.
 */
val LanguagesName = arrayOf(
    R.string.englishLanguage,
    R.string.englishUKLanguageName,
    R.string.englishAULanguageName,
    R.string.japaneseLanguage,
    R.string.koreanLanguage,
    R.string.simplifiedChineseLanguage,
    R.string.traditionalChineseLanguage,
    R.string.vietnameseLanguage,
    R.string.portugueseLanguagePortugal,
    R.string.portugueseLanguageBrazil,
    R.string.hindiLanguage,
    R.string.russianLanguage,
    R.string.spanishLanguageLatinAmerica,
    R.string.spanishLanguageMexico,
    R.string.spanishLanguageSpain,
    R.string.frenchLanguageFrance,
    R.string.frenchLanguageCanada,
    R.string.germanLanguage,
    R.string.turkishLanguage,
    R.string.malayLanguage,
    R.string.indonesianLanguage,
    R.string.thailandLanguage,
)

val listCountOpenReview = arrayListOf(3, 9, 15)
val listCountCreateRoulette = arrayListOf(2, 4, 8)

val ARRAY_SIMPLIFIED_CHINESE = arrayListOf("CN", "SG", "CHS")
