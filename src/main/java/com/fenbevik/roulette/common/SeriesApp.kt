/*
 * Related apps, each holding a package-style identifier string in link.
 */
package com.fenbevik.roulette.common

enum class SeriesApp(val link: String) {
    SimpleCalendar("com.fenbevik.SimpleCalendar"),
    MoneyNote("com.fenbevik.kakeibo"),
    Diary("com.fenbevik.diary"),
    SimpleNotepad("com.fenbevik.memo"),
    SmartDiet("com.fenbevik.smartdiet"),
    NCalendar("com.fenbevik.n.calendar")
}
