// Stand-in for the host platform's Reflect: reflective calls, handed on to jOOR.
package com.fr.invoke;

public class Reflect {
    private final org.joor.Reflect reflect;

    private Reflect(org.joor.Reflect reflect) {
        this.reflect = reflect;
    }

    public static Reflect on(Object obj) {
        return new Reflect(org.joor.Reflect.on(obj));
    }

    public Reflect call(String name, Object... args) {
        return new Reflect(reflect.call(name, args));
    }

    public <T> T get() {
        return reflect.get();
    }
}
