package app.roulette.listeners

import app.roulette.data.RouletteEntity

/**
 * A list row's edit (true) or delete (false) action.
 */
typealias RouletteActionHandler = (RouletteEntity, Boolean) -> Unit
