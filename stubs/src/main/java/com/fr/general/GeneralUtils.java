// Stand-in for the host platform's GeneralUtils: loads a class by name.
package com.fr.general;

public class GeneralUtils {
    public static Class classForName(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }
}
