/*
 * Builds an EnumEntriesList view over an array of enum entries.
 */
package app.enums

fun <T : Enum<T>> createEnumEntries(entries: Array<T>): EnumEntriesList<T> = EnumEntriesList(entries)
