/*
 * Builds the JSON text for a bid request's user object from either an extension id or an
 * extended-id map. parameter picks one branch, EidsCreator turns the map's source and uids into at
 * most one EidData, and UidsCreator filters the uid entries. The serializable data classes shape
 * the output, and no state is kept between calls.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.BidRequest

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PFXBidRequestUserCreator {
    fun parameter(extid1: String? = null, eid: Map<String, Any>? = null): String {
        // When eid is given, extid1 is ignored. Default Json omits properties still at their null
        // defaults, so an empty map yields {"eids":[]}.
        return if (eid != null) {
            val eids = EidsCreator.buildData(eid)
            val user = UserData(eids)
            Json.encodeToString(user)
        } else {
            val ext = ExtData(extid1)
            val user = UserData(ext = ext)
            // With both arguments null, this encodes {"ext":{}}.
            Json.encodeToString(user)
        }
    }

    @kotlinx.serialization.Serializable
    data class UserData(
        val eids: List<EidData>? = null,
        val ext: ExtData? = null
    )

    @kotlinx.serialization.Serializable
    data class EidData(
        val source: String,
        val uids: List<UidData>
    )

    @kotlinx.serialization.Serializable
    data class UidData(
        val id: String,
        val atype: Int
    )

    @kotlinx.serialization.Serializable
    data class ExtData(
        val extId1: String? = null
    )

    object EidsCreator {
        fun buildData(eid: Map<String, Any>): List<EidData> {
            val source = eid["source"] as? String
            val uids = eid["uids"] as? List<*>
            val uidData = if (source != null && uids != null) {
                val uids = UidsCreator.buildData(uids)
                EidData(source, uids)
            } else {
                null
            }
            // A missing or non-String source, or a uids value that is not a list, gives an empty
            // list rather than null.
            return if (uidData != null) {
                listOf(uidData)
            } else {
                emptyList()
            }
        }

        object UidsCreator {
            fun buildData(uids: List<*>): List<UidData> {
                return uids.mapNotNull {
                    // Entries that are not maps are skipped
                    val uid = it as? Map<*, *>
                    if (uid != null) {
                        val id = uid["id"] as? String
                        // Only Int values pass this cast, so an entry whose atype is a Long or
                        // Double is dropped.
                        val atype = uid["atype"] as? Int
                        if (id != null && atype != null) {
                            UidData(id, atype)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            }
        }
    }
}
