/*
 * Wraps one private SharedPreferences file as a process-wide singleton for purchase data: integer
 * purchase states, JSON-encoded price plans and plain values. Reads and writes do not fail when
 * prefs is unset; they return defaults or write nothing.
 */
package analytics

import android.content.Context
import android.content.SharedPreferences
import com.fenbevik.roulette.models.PricePlanData
import kotlinx.serialization.json.Json

class PreferenceStore {
    var prefs: SharedPreferences? = null
    val preferences get() = prefs
    val sharedPreferences get() = prefs

    companion object {
        @Volatile var instance: PreferenceStore? = null
        @JvmField val factory = Factory
        fun getInstance(context: Context) = factory.getInstance(context)
        fun get(context: Context) = factory.getInstance(context)
    }

    object Factory {
        fun get(context: Context) = getInstance(context)
        fun init(context: Context) = getInstance(context)
        operator fun invoke(context: Context) = getInstance(context)
        fun getInstance(context: Context): PreferenceStore {
            // Double-checked locking: the unlocked read skips the lock once the store exists, and
            // the second check inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: PreferenceStore().apply {
                    // Preferences are opened from the application context rather than the context
                    // passed in.
                    this.prefs = context.applicationContext.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE)
                    instance = this
                }
            }
        }
    }

    fun getPurchaseType(): Int {
        val premium = prefs?.getInt("KEY_PURCHASED_PREMIUM", 0) ?: 0
        val subscription = prefs?.getInt("KEY_PURCHASED_SUBSCRIPTION", 0) ?: 0
        // A nonzero premium state wins over the subscription state; premium 0 with subscription 2
        // gives 2, premium 1 with subscription 2 gives 1.
        return if (premium != 0) premium else subscription
    }
    val purchaseType: Int
        @JvmName("purchaseTypeValue") get() = getPurchaseType()
    fun getPremiumStatus() = getPurchaseType()

    fun getPricePlan(key: String) = loadPricePlan(key)

    fun loadPricePlan(key: String): PricePlanData {
        // A missing key falls back to a default PricePlanData encoded as JSON, which decodes back
        // to that default; with no prefs the default is returned directly.
        val jsonString = prefs?.getString(key, Json.encodeToString(PricePlanData.serializer(), PricePlanData()))
        return jsonString?.let { Json.decodeFromString(PricePlanData.serializer(), it) } ?: PricePlanData()
    }

    fun savePricePlan(key: String, plan: PricePlanData) {
        prefs?.edit()?.putString(key, Json.encodeToString(PricePlanData.serializer(), plan))?.apply()
    }

    fun getStringOrDefault(s: String, defaultValue: String): String {
        return prefs?.getString(s, defaultValue) ?: defaultValue
    }

    fun putValue(value: Any, key: String) {
        // Values other than Int, String, Boolean or Long write nothing, but the edit is still
        // applied.
        prefs?.edit()?.apply{
            when (value) {
                is Int -> putInt(key, value)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
            }
            apply()
        }
    }
    fun put(value: Any, key: String) = putValue(value, key)
    fun putString(value: String, key: String) = putValue(value, key)
}
