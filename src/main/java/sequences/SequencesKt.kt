/*
 * Wraps an iterator as a sequence that can be iterated only once.
 */
package sequences

fun <T> Iterator<T>.asSequence(): Sequence<T> {
    return Sequence { this }.constrainOnce()
}
