/*
 * Holds a settings DAO so that callers reach it through one object.
 */
package app.roulette.data

class SettingRouletteStore(mSettingRouletteDao: SettingRouletteDao) {
    val dao: SettingRouletteDao = mSettingRouletteDao
}
