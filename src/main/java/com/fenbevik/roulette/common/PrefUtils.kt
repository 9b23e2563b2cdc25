/*
 * Wraps one private SharedPreferences file named PREF_NAME, with a writer that picks the storage
 * method from the value's runtime type and readers overloaded by the type of the default. A value
 * written through putValue is read back through the getValue overload of the same type, and each
 * reader returns the default when the key is absent. instanceSharePreferences exposes the
 * preferences object for any other access.
 */
package com.fenbevik.roulette.common

import android.content.Context
import android.content.SharedPreferences

class PrefUtils(context: Context) {
    private var mPreferences: SharedPreferences? = null

    init {
        mPreferences =
            context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Only Int, String, Boolean and Long values are stored; any other type matches no branch, so
     * the commit writes nothing new.
     */
    fun putValue(key: String, value: Any) {
        val editor = mPreferences?.edit()
        when (value) {
            is Int -> editor?.putInt(key, value)
            is String -> editor?.putString(key, value)
            is Boolean -> editor?.putBoolean(key, value)
            is Long -> editor?.putLong(key, value)
        }
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor?.commit()
    }

    fun getValue(key: String, defaultValue: Int): Int {
        return this.mPreferences?.getInt(key, defaultValue) ?: defaultValue
    }

    fun getValue(key: String, defaultValue: String): String {
        return this.mPreferences?.getString(key, defaultValue) ?: defaultValue
    }

    fun getValue(key: String, defaultValue: Boolean): Boolean {
        return this.mPreferences?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getValue(key: String, defaultValue: Long): Long {
        return this.mPreferences?.getLong(key, defaultValue) ?: defaultValue
    }

    val instanceSharePreferences: SharedPreferences?
        get() = this.mPreferences

    companion object {

        const val PREF_NAME = "PREF_NAME"
        var mPrefUtils: PrefUtils? = null

        fun getInstance(context: Context): PrefUtils {
            return mPrefUtils ?: PrefUtils(context)
        }
    }
}
