/*
 * Keeps string key/value pairs in insertion order and turns them into a URL query string such as
 * a=1&b=2, optionally URL-encoding each value as UTF-8. The overrides only call through to
 * LinkedHashMap, so lookups, removal and the iteration order that getQuery relies on are
 * LinkedHashMap's own.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.libraries.adtechstudio

import java.net.URLEncoder

class HashMapEX: LinkedHashMap<String, String>() {
    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return super.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<String>
        get() = super.values

    /**
     * Keys are never encoded, only values; with urlencode true, a value "a b" becomes "a+b".
     * Returns null rather than an empty string when the map has no entries.
     */
    fun getQuery(urlencode: Boolean): String? {
        // This local list shadows the entries property, which is why the loop below reads the map
        // through this.entries.
        val entries = ArrayList<String>(size)
        this.entries.forEach { (key, value) ->
            entries.add(
                "$key=${if (urlencode) URLEncoder.encode(value, "UTF-8") else value}"
            )
        }
        // 各要素を&で連結する（要素がなければnull）
        return entries.reduceOrNull { acc, s -> "$acc&$s" }
    }

    override fun get(key: String): String? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: String): String {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: String): String? {
        return super.remove(key)
    }

    override fun remove(key: String, value: String): Boolean {
        return super.remove(key, value)
    }
}
