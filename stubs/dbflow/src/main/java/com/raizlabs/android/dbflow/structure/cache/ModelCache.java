// Stand-in for DBFlow (not served here): the models of a table kept in memory.
package com.raizlabs.android.dbflow.structure.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Models by their caching id, at most size of them; the least recently used one goes first.
 */
public class ModelCache<T> {

    private final Map<Object, T> models;

    public ModelCache(int size) {
        models = new LinkedHashMap<Object, T>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, T> eldest) {
                return size() > size;
            }
        };
    }

    public synchronized void addModel(Object id, T model) {
        models.put(id, model);
    }

    public synchronized T removeModel(Object id) {
        return models.remove(id);
    }

    public synchronized T get(Object id) {
        return models.get(id);
    }
}
