package com.talrito.tools.hg.xml.bean;

import java.util.Map;

/**
 * Map.Entry with a no-arg constructor, so MapFormat can write an entry and MapEntryFormat can fill
 * one while reading.
 */
public class MapEntry implements Map.Entry<Object, Object> {
    private Object key;
    private Object value;

    public static MapEntry init(Map.Entry entry) {
        MapEntry rt = new MapEntry();
        rt.setKey(entry.getKey());
        rt.setValue(entry.getValue());
        return rt;
    }

    @Override
    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }
}
