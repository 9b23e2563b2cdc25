package roulette.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.fenbevik.roulette.db.AppDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.roulette.data.ItemRouletteEntity
import app.roulette.data.RouletteDao
import app.roulette.data.RouletteEntity
import app.roulette.data.RouletteRepository
import app.roulette.data.SettingRouletteDao
import app.roulette.data.SettingRouletteStore

class AddRouletteViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context = application.applicationContext
    val rouletteDao: RouletteDao =
        AppDatabase.getInstance(application).spinHistoryDao()
    val settingDao: SettingRouletteDao =
        AppDatabase.getInstance(application).pricePlanDao()
    val rouletteRepository = RouletteRepository(rouletteDao)
    val settingRepository = SettingRouletteStore(settingDao)
    val insertSuccess = androidx.lifecycle.y_2<Boolean>()
    val loadingState = androidx.lifecycle.y_2<Boolean>()
    val rouletteList =
        androidx.lifecycle.y_2<ArrayList<RouletteEntity>>()
    val rouletteItems =
        androidx.lifecycle.y_2<List<ItemRouletteEntity>>()
    /**
     * The initial value here is always replaced in init by the DAO's flow.
     */
    var roulettes: androidx.lifecycle.x_2<List<RouletteEntity>> = androidx.lifecycle.y_2()
    val insertedId = androidx.lifecycle.y_2<Long>()
    val updateSuccess = androidx.lifecycle.y_2<Boolean>()
    val duplicateSuccess = androidx.lifecycle.y_2<Boolean>()

    init {
        roulettes = rouletteDao.getAllRouletteFlow()
    }

    /**
     * Runs on the IO dispatcher and returns at once. Roulettes are updated in list order. An
     * exception skips the rest, keeps earlier updates and reports false. An empty list reports
     * true.
     */
    fun updateAllRoulette(roulettes: ArrayList<RouletteEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                for (roulette in roulettes) {
                    rouletteRepository.rouletteDao.updateRoulette(roulette)
                }
                updateSuccess.h(true)
            } catch (e: Exception) {
                updateSuccess.h(false)
            }
        }
    }
}
