package app.roulette.listeners

import app.roulette.data.RouletteEntity

/**
 * A list row's duplicate action, with the row's position.
 */
typealias RouletteCopyHandler = (RouletteEntity, Int) -> Unit
