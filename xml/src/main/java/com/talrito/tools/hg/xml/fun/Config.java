/*
 * Marks fields only, with a required string value; runtime retention lets reflection read the
 * annotation while the program runs.
 */
package com.talrito.tools.hg.xml.fun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String value();
}
