package util

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

/**
 * Copies the elements in iteration order. The reported size is only a starting capacity, so the
 * result holds exactly the elements the iterator yields. An empty collection gets the shared
 * zero-length array.
 */
fun Collection<*>.toArray(): Array<Any?> {
    val collectionSize = size
    if (collectionSize != 0) {
        val i = iterator()
        if (i.hasNext()) {
            var result = arrayOfNulls<Any>(collectionSize)
            var resultSize = 0
            while (true) {
                val nextSize = resultSize + 1
                result[resultSize] = i.next()
                if (nextSize >= result.size) {
                    if (!i.hasNext()) {
                        return result
                    }
                    // The iterator yields more elements than the reported size: grow by about half
                    var newSize = (nextSize * 3 + 1) ushr 1
                    // Example: nextSize 10 gives 15. Once 3*nextSize+1 no longer fits in 32 bits,
                    // the result drops to nextSize or below. The size is then capped at
                    // 2147483645, or the call fails if it is already there.
                    if (newSize <= nextSize) {
                        newSize = 2147483645
                        if (nextSize >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!i.hasNext()) {
                    // The iterator ended early, so the array is trimmed to the count actually
                    // read.
                    return result.copyOf(nextSize)
                }
                resultSize = nextSize
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * a must not be null, or this throws NullPointerException. It is reused when big enough; otherwise
 * a new array of a's component type is made.
 */
fun Collection<*>.toArray(a: Array<Any?>?): Array<Any?> {
    @Suppress("NAME_SHADOWING")
    val a = a!!

    val collectionSize = size
    // An empty collection returns a itself, with a[0] set to null as the end marker.
    if (collectionSize == 0) {
        if (a.size > 0) {
            a[0] = null
        }
    } else {
        val i = iterator()
        if (i.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (collectionSize <= a.size) a
                else java.lang.reflect.Array.newInstance(a.javaClass.componentType, collectionSize) as Array<Any?>
            var resultSize = 0
            while (true) {
                val nextSize = resultSize + 1
                result[resultSize] = i.next()
                if (nextSize >= result.size) {
                    if (!i.hasNext()) {
                        return result
                    }
                    // The iterator yields more elements than the reported size: grow by about half
                    var newSize = (nextSize * 3 + 1) ushr 1
                    if (newSize <= nextSize) {
                        newSize = 2147483645
                        if (nextSize >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!i.hasNext()) {
                    if (result === a) {
                        // Marks the end of the elements inside the larger given array
                        a[nextSize] = null
                        return a
                    }
                    return result.copyOf(nextSize)
                }
                resultSize = nextSize
            }
        }
        // A nonzero size with an empty iterator is treated like an empty collection.
        if (a.size > 0) {
            a[0] = null
        }
    }
    return a
}
