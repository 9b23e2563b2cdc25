/*
 * Declares an empty class with no members in the database package.
 */
package com.fenbevik.roulette.db

class ItemRouletteEntityExternalSyntheticBackport0
