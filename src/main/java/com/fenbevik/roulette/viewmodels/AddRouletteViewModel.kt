/*
 * Backs the add and edit roulette screens by running roulette, item and setting database work on
 * the IO dispatcher through two repositories, and reporting results through LiveData fields that
 * the UI observes. Write methods post true or false to their matching success field, and insert
 * methods post the new roulette id to mLastIdRouletteLiveData. Item-copying methods change the
 * caller's item objects in place before inserting them. Most calls launch in a standalone scope,
 * so they keep running after the ViewModel is cleared; setting calls use viewModelScope instead.
 */
package com.fenbevik.roulette.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbevik.roulette.db.AppDatabase
import com.fenbevik.roulette.db.ItemRouletteEntity
import com.fenbevik.roulette.db.Repository
import com.fenbevik.roulette.db.RouletteDao
import com.fenbevik.roulette.db.RouletteEntity
import com.fenbevik.roulette.db.SettingRouletteDao
import com.fenbevik.roulette.db.SettingRouletteEntity
import com.fenbevik.roulette.db.SettingRouletteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

class AddRouletteViewModel(application: Application) : AndroidViewModel(application) {

    private val mContext: Context = application.applicationContext
    /**
     * Both DAOs come from the same getDatabase call, and each one feeds one of the repositories
     * below.
     */
    private val rouletteDao: RouletteDao = AppDatabase.getDatabase(application).rouletteDao()
    private val settingRouletteDao: SettingRouletteDao = AppDatabase.getDatabase(application).settingRouletteDao()


    internal var mRepository: Repository = Repository(rouletteDao)

    private var mSettingRepository: SettingRouletteRepository =
        SettingRouletteRepository(settingRouletteDao)

    var insertSuccess = MutableLiveData<Boolean>()
    var updateSuccess = MutableLiveData<Boolean>()
    var listDataRoulette = MutableLiveData<ArrayList<RouletteEntity>>()
    var listItemRoulette = MutableLiveData<List<ItemRouletteEntity>>()


    /**
     * The placeholder set here is replaced in init with the repository's list, so observers should
     * subscribe after construction.
     */
    var listAllRoulette: LiveData<List<RouletteEntity>> = MutableLiveData()

    var mLastIdRouletteLiveData = MutableLiveData<Long>()

    var updateIndexSuccess = MutableLiveData<Boolean>()

    var insertItemDuplicateSuccess = MutableLiveData<Boolean>()

    init {
        listAllRoulette = mRepository.getAllRoulette()
    }

    internal fun insertItemRoulette(itemRouletteEntity: ItemRouletteEntity) {
        mRepository.insertItemRoulette(itemRouletteEntity)
    }

    fun insertNewRoulette(rouletteEntity: RouletteEntity) {
        CoroutineScope(IO).launch {
            try {
                val id = mRepository.insertRoulette(rouletteEntity)
                // The id is posted before insertSuccess, so an observer of the success flag can
                // read the new id first.
                mLastIdRouletteLiveData.postValue(id)
                insertSuccess.postValue(true)
            } catch (e: Exception) {
                insertSuccess.postValue(false)
            }

        }
    }

    /**
     * Nothing is posted when this finishes or fails, so callers cannot tell when the copied items
     * are stored.
     */
    fun insertData(mListItemRoulette: ArrayList<ItemRouletteEntity>, idRoulette: Long) {
        CoroutineScope(IO).launch {
            mListItemRoulette.forEach { item ->
                item.id = 0
                item.newItem = false
                item.idRoulette = idRoulette
                insertItemRoulette(item)
            }
        }
    }

    fun updateItemRoulette(
        listItemUpdate: ArrayList<ItemRouletteEntity>?,
        listItemInsert: ArrayList<ItemRouletteEntity>?,
        listItemDelete: ArrayList<ItemRouletteEntity>?
    ) {
        // The steps run as update, then insert, then delete. A null list is skipped. An exception
        // stops the remaining steps and posts false, and nothing already written is undone here.
        CoroutineScope(IO).launch {
            try {
                listItemUpdate?.forEach { item ->
                    mRepository.updateItemRoulette(item)
                }

                listItemInsert?.forEach { item ->
                    item.newItem = false
                    insertItemRoulette(item)
                }
                listItemDelete?.forEach { item ->
                    mRepository.deleteItemRouletteById(item)
                }
                updateSuccess.postValue(true)
            } catch (e: Exception) {
                updateSuccess.postValue(false)
            }
        }
    }

    fun updateRoulette(rouletteEntity: RouletteEntity) {
        CoroutineScope(IO).launch {
            mRepository.updateRoulette(rouletteEntity)
        }
    }

    /**
     * The fetched items are appended to each roulette's existing listItem, so calling this twice
     * on the same objects lists every item twice. The same list instance is then posted.
     */
    fun getDataRoulette(list: ArrayList<RouletteEntity>) {
        CoroutineScope(IO).launch {
            list.forEach { roulette ->
                roulette.listItem.addAll(mRepository.getDataItemRouletteByID(roulette.id))
            }
            listDataRoulette.postValue(list)
        }
    }

    fun getDataItemRouletteByID(idNewRoulette: Long) {
        CoroutineScope(IO).launch {
            listItemRoulette.postValue(mRepository.getDataItemRouletteByID(idNewRoulette))
        }
    }

    fun insertSettingRoulette(setting: SettingRouletteEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            mSettingRepository.insertSettingRoulette(setting)
        }
    }

    fun deleteRoulette(rouletteEntity: RouletteEntity) {
        // The roulette, its items and its settings are removed in that order, all keyed from the
        // same entity.
        CoroutineScope(IO).launch {
            mRepository.deleteRoulette(rouletteEntity)
            //to delete item roulette
            mRepository.deleteItemRoulette(rouletteEntity)
            //delete setting
            mSettingRepository.deleteSettingRoulette(rouletteEntity.id)
        }
    }

    fun updateAllRoulette(list: ArrayList<RouletteEntity>) {
        CoroutineScope(IO).launch {
            try {
                // If the third of five updates throws, the first two stay written, the last two
                // are skipped, and false is posted.
                list.forEach { item ->
                    mRepository.updateRoulette(item)
                }
                updateIndexSuccess.postValue(true)
            } catch (e: Exception) {
                updateIndexSuccess.postValue(false)
            }

        }
    }

    //Clone các setting cũ của vòng quay đang dc clone
    fun cloneSettingFromOldRoulette(idRoulette: Long, idSettingRoulette: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            mSettingRepository.cloneSettingFromOldRoulette(idRoulette, idSettingRoulette)
        }
    }

    fun insertNewRouletteDuplicate(rouletteDuplicate: RouletteEntity) {
        CoroutineScope(IO).launch {
            try {
                // The new id is posted before any item is copied. If an item insert then throws,
                // the roulette row and the posted id remain, and the duplicate flag is set to
                // false.
                val id = mRepository.insertRoulette(rouletteDuplicate)
                mLastIdRouletteLiveData.postValue(id)

                val listItem = rouletteDuplicate.listItem
                listItem.forEach { item ->
                    item.id = 0
                    item.newItem = false
                    item.idRoulette = id
                    insertItemRoulette(item)
                }
                insertItemDuplicateSuccess.postValue(true)
            } catch (e: Exception) {
                insertItemDuplicateSuccess.postValue(false)
            }
        }
    }
}
