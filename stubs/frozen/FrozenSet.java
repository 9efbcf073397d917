// Stand-in for the collection library's immutable set class that TrackSelectionClickListener and
// TrackParameters use as FrozenSet. Iteration follows first insertion; equals and hashCode follow
// the java.util.Set contract.
package frozen;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public abstract class FrozenSet<E> extends FrozenCollection<E> implements Set<E> {
    public static final int INIT_FLAG = 0;

    FrozenSet() {
    }

    /**
     * A set of the distinct elements among elements[0..n). The distinct elements are moved to the
     * front of the array in first-seen order (the rest of the n slots are cleared), so a builder
     * that sets its size to the result's size still holds exactly the set's elements.
     */
    @SuppressWarnings("unchecked")
    public static <E> FrozenSet<E> construct(int n, Object[] elements) {
        LinkedHashSet<Object> distinct = new LinkedHashSet<>();
        for (int i = 0; i < n; i++) {
            distinct.add(Objects.requireNonNull(elements[i]));
        }
        int i = 0;
        for (Object element : distinct) {
            elements[i++] = element;
        }
        Arrays.fill(elements, i, n, null);
        if (distinct.isEmpty()) {
            return (FrozenSet<E>) (FrozenSet<?>) RegularFrozenSet.EMPTY;
        }
        if (distinct.size() == 1) {
            return new SingletonFrozenSet<>((E) elements[0]);
        }
        return new RegularFrozenSet<>((Collection<E>) (Collection<?>) distinct);
    }

    // The collection itself when it is already a FrozenSet, else a frozen copy of it.
    @SuppressWarnings("unchecked")
    public static <E> FrozenSet<E> copyOf(Collection<? extends E> elements) {
        if (elements instanceof FrozenSet) {
            return (FrozenSet<E>) elements;
        }
        Object[] array = elements.toArray();
        return construct(array.length, array);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set<?> set = (Set<?>) other;
        try {
            return set.size() == size() && containsAll(set);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (E element : this) {
            hash += element.hashCode();
        }
        return hash;
    }

    public static class Builder<E> extends FrozenCollection.Builder<E> {
        public Builder() {
        }
    }
}
