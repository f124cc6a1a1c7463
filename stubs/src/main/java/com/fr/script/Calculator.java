// Stand-in for the host platform's Calculator: the attributes a submit's jobs share.
package com.fr.script;

import java.util.HashMap;
import java.util.Map;

public class Calculator {
    private final Map<Object, Object> attributes = new HashMap<Object, Object>();

    public static Calculator createCalculator() {
        return new Calculator();
    }

    public Object getAttribute(Object key) {
        return attributes.get(key);
    }

    public void setAttribute(Object key, Object value) {
        attributes.put(key, value);
    }
}
