/*
 * Gives the roulette screens one holder for database work. Both DAOs come from the same
 * AppDatabase instance, and each operation is handed to a small command object that takes this
 * view model and uses its DAOs and LiveData fields directly. Results come back only through the
 * public LiveData fields, written with postValue so IO threads can set them. Some entry points
 * launch their own IO coroutine and return at once; the suspend ones run in the caller's
 * coroutine.
 */
package roulette.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.fenbevik.roulette.db.AppDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.roulette.data.ItemRouletteEntity
import app.roulette.data.RouletteDao
import app.roulette.data.RouletteEntity
import app.roulette.data.RouletteRepository
import app.roulette.data.SettingRouletteDao
import app.roulette.data.SettingRouletteEntity
import app.roulette.data.SettingRouletteStore

class AddRouletteViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context = application.applicationContext
    val rouletteDao: RouletteDao =
        AppDatabase.getInstance(application).rouletteDao()
    val settingDao: SettingRouletteDao =
        AppDatabase.getInstance(application).settingRouletteDao()
    val rouletteRepository = RouletteRepository(rouletteDao)
    val settingRepository = SettingRouletteStore(settingDao)
    val insertSuccess = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    val rouletteList =
        MutableLiveData<ArrayList<RouletteEntity>>()
    val rouletteItems =
        MutableLiveData<List<ItemRouletteEntity>>()
    /**
     * Starts as an empty placeholder and is replaced in init by the DAO's stream. Init runs after
     * the property initializers above, so rouletteDao is already set by then.
     */
    var roulettes: LiveData<List<RouletteEntity>> = MutableLiveData()
    val insertedId = MutableLiveData<Long>()
    val updateSuccess = MutableLiveData<Boolean>()
    val duplicateSuccess = MutableLiveData<Boolean>()

    init {
        roulettes = rouletteDao.getAllRouletteFlow()
    }

    /**
     * Updates rows one at a time on a new IO scope and returns at once. The first exception stops
     * the loop, leaving earlier rows updated, and posts false.
     */
    fun updateAllRoulette(roulettes: ArrayList<RouletteEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                for (roulette in roulettes) {
                    rouletteRepository.rouletteDao.updateRoulette(roulette)
                }
                updateSuccess.postValue(true)
            } catch (e: Exception) {
                updateSuccess.postValue(false)
            }
        }
    }

    /**
     * The suspend wrappers add no dispatcher of their own, so the work runs in the caller's
     * coroutine context.
     */
    suspend fun insertNewRouletteCoroutine(roulette: RouletteEntity) =
        InsertNewRouletteCoroutine(this, roulette)()

    suspend fun insertData(items: ArrayList<ItemRouletteEntity>, rouletteId: Long) =
        InsertDataCoroutine(items, rouletteId, this)()

    suspend fun insertSettingRoulette(setting: SettingRouletteEntity) =
        InsertSettingRouletteCoroutine(this, setting)()

    suspend fun getDataItemRouletteById(rouletteId: Long) =
        GetDataItemRouletteByIdCoroutine(this, rouletteId)()

    fun updateItemRouletteJob(
        itemsToUpdate: ArrayList<ItemRouletteEntity>,
        itemsToInsert: ArrayList<ItemRouletteEntity>,
        itemsToDelete: ArrayList<ItemRouletteEntity>?
    ) = UpdateItemRouletteJob(itemsToUpdate, itemsToInsert, itemsToDelete, this).run()

    fun updateRouletteJob(roulette: RouletteEntity) = UpdateRouletteJob(this, roulette).run()

    suspend fun getDataRoulette(roulettes: ArrayList<RouletteEntity>) =
        GetDataRouletteCoroutine(roulettes, this)()

    /**
     * Reads the stored roulettes and their items again and posts them through rouletteList.
     */
    fun getRouletteList() {
        // Copies the DAO result into an ArrayList because GetDataRouletteCoroutine takes and posts
        // that type.
        CoroutineScope(Dispatchers.IO).launch {
            getDataRoulette(ArrayList(rouletteDao.getAllRoulettes()))
        }
    }

    fun deleteRoulette(roulette: RouletteEntity) {
        // Nothing here catches errors, so a failing delete is not reported through any LiveData
        // field.
        CoroutineScope(Dispatchers.IO).launch {
            DeleteRouletteCoroutine(this@AddRouletteViewModel, roulette)()
        }
    }

    suspend fun insertNewRouletteDuplicate(roulette: RouletteEntity) =
        InsertNewRouletteDuplicateCoroutine(this, roulette)()

    suspend fun cloneSettingFromOldRoulette(oldId: Long, newId: Long) =
        CloneSettingCoroutine(this, oldId, newId)()
}
