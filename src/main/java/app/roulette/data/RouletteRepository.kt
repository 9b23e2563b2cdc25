/*
 * Holds a RouletteDao as rouletteDao and adds no behaviour of its own.
 */
package app.roulette.data

class RouletteRepository(val rouletteDao: RouletteDao) {

}
