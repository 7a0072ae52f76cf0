/*
 * Copies a collection into an array by following its iterator rather than trusting its size alone,
 * so an array that was too small grows by about half and one that was too large is trimmed. The
 * one-argument version always returns either a new array or the shared empty one. The two-argument
 * version fills the caller's array when it is big enough and nulls the slot after the last
 * element; otherwise it returns a new array of the same component type.
 */
package b1

@JvmField
public val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

@Deprecated(message = "This function will be made internal in a future release")
@JvmName(name = "toArray")
public fun toArray(collection: Collection<*>): Array<out Any?> {
    val size = collection.size
    // An empty collection gets the shared zero-length array, so nothing is allocated.
    if (size == 0) return EMPTY_ARRAY

    val iterator = collection.iterator()
    // A non-zero size can still come with an empty iterator if the collection shrank.
    if (!iterator.hasNext()) return EMPTY_ARRAY

    @Suppress("UNCHECKED_CAST")
    var result = arrayOfNulls<Any>(size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            // the collection grew while iterating: enlarge by about half
            val newSize = (i * 3 + 1).ushr(1)
            val newCapacity = if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = result.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            // Fewer elements than size are trimmed away, so size 5 with 3 elements gives length 3.
            return result.copyOf(i)
        }
    }
}

@Deprecated(message = "This function will be made internal in a future release")
@JvmName(name = "toArray")
public fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null array fails here with a NullPointerException.
    var result: Array<Any?> = array!!
    val size = collection.size
    if (size == 0) {
        // With no elements, the caller's own array comes back with only slot 0 cleared.
        if (result.isNotEmpty()) result[0] = null
        return result
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (result.isNotEmpty()) result[0] = null
        return result
    }
    // a target array that is too small is replaced by a new one of the same component type
    if (size > array.size) {
        @Suppress("UNCHECKED_CAST")
        result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            val newSize = (i * 3 + 1).ushr(1)
            val newCapacity = if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = result.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // mark the end of the elements in the caller's array
                array[i] = null
                return array
            }
            // A new array that was sized to the collection but only partly filled is trimmed.
            return result.copyOf(i)
        }
    }
}
