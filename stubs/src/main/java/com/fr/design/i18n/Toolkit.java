// Stand-in for the host platform's Toolkit: no translations here, a key stands for its text.
package com.fr.design.i18n;

public class Toolkit {
    public static String i18nText(String key) {
        return key;
    }
}
