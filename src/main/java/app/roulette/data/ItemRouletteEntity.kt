package app.roulette.data

data class ItemRouletteEntity(
    var idRoulette: Long,
    var name: String?,
    var color: Int,
    var indexItem: Int,
    var isNewItem: Boolean,
    var rate: Int
) {
    // Row id assigned by the database; not part of equals, hashCode or toString.
    var id: Long = 0

    /**
     * A new item starts with no name, flagged as new, with rate 1.
     */
    constructor(
        color: Int,
        indexItem: Int,
        idRoulette: Long
    ) : this(idRoulette, null, color, indexItem, true, 1)
}
