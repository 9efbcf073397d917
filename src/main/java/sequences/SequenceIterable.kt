/*
 * Exposes a sequence as an Iterable by delegating iterator() to it.
 */
package sequences

class SequenceIterable(val sequence: Sequence<Any>) : Iterable<Any> {
    override fun iterator(): Iterator<Any> {
        return sequence.iterator()
    }
}
