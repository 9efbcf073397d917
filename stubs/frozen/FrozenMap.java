// Stand-in for the collection library's immutable map that TrackOverrides keeps its overrides in
// and ActionClickListener copies as FrozenMap. It holds a copy of the map it is built from, in
// that map's iteration order.
package frozen;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map;

    public FrozenMap(Map<? extends K, ? extends V> source) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<K, V>(source));
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }
}
