// Stand-in for the collection library's one-element immutable set that
// TrackSelectionClickListener builds as SingletonFrozenSet.
package frozen;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

public final class SingletonFrozenSet<E> extends FrozenSet<E> {
    private final E element;

    public SingletonFrozenSet(E element) {
        this.element = Objects.requireNonNull(element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object other) {
        return element.equals(other);
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.singleton(element).iterator();
    }
}
