// Stand-in for the collection library's immutable collection base class (and its builder) that
// TrackSelectionClickListener uses as FrozenCollection. Null elements are not allowed. Its sets'
// iterators cannot remove, so the base class refuses any change that would alter them.
package frozen;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Objects;

public abstract class FrozenCollection<E> extends AbstractCollection<E> {
    FrozenCollection() {
    }

    /**
     * Collects elements, duplicates included, in contents[0..size). The fields are public so a
     * caller can build from them; a caller that hands contents to a built collection sets
     * copyOnWrite, and the next add then copies contents before writing.
     */
    public static class Builder<E> {
        public int size;
        public Object[] contents;
        public boolean copyOnWrite;

        public Builder() {
            this.contents = new Object[4];
        }

        public Builder<E> add(E element) {
            Objects.requireNonNull(element);
            if (size == contents.length) {
                contents = Arrays.copyOf(contents, Math.max(4, size * 2));
                copyOnWrite = false;
            } else if (copyOnWrite) {
                contents = contents.clone();
                copyOnWrite = false;
            }
            contents[size++] = element;
            return this;
        }

        public Builder<E> addAll(Iterable<? extends E> elements) {
            for (E element : elements) {
                add(element);
            }
            return this;
        }
    }
}
