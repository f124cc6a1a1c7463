/*
 * Marks a field as an editable column with its label text and sort position, kept at runtime for
 * reflection.
 */
package com.talrito.tools.hg.file.operator.dynamics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
	String title();
	int idx();
}
