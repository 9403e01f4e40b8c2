package com.dradalor.sharedutils.extension

/**
 * Compares this collection with [newCollection], matching elements by hash code.
 *
 * @return the added, updated and removed elements, in that order
 */
fun <K> Collection<K>.findDiff(newCollection: Collection<K>): Triple<List<K>, List<K>, List<K>> {
    // Elements are matched only by hash code, so two distinct elements with equal hashes count as
    // one, and duplicates collapse.
    val added = mutableListOf<K>()
    val updated = mutableListOf<K>()
    val removed: List<K>

    val map = map { it?.hashCode() to it }.toMap(mutableMapOf())
    newCollection.forEach { new ->
        val old = map.remove(new?.hashCode())

        // No old element with this hash means added; a match that is not equal means updated;
        // equal matches are dropped.
        if (old == null)
            added.add(new)
        else if (old != new)
            updated.add(new)
    }
    // Whatever stayed in the map had no counterpart in newCollection.
    removed = map.values.toList()

    return Triple(added, updated, removed)
}
