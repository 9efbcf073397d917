// Stand-in for the collection library's general immutable set (any size, and the shared empty
// set) that TrackSelectionClickListener reads as RegularFrozenSet.EMPTY.
package frozen;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RegularFrozenSet<E> extends FrozenSet<E> {
    public static final RegularFrozenSet<Object> EMPTY = new RegularFrozenSet<>(Collections.emptySet());

    private final Set<E> elements;

    // Takes distinct, non-null elements.
    RegularFrozenSet(Collection<? extends E> distinct) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<E>(distinct));
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(Object element) {
        return element != null && elements.contains(element);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }
}
