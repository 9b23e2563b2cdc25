package app.roulette.data

/**
 * Keeps the given DAO private, so callers cannot reach it through this.
 */
class SettingRouletteStore(mSettingRouletteDao: SettingRouletteDao) {
    private val dao: SettingRouletteDao = mSettingRouletteDao
}
