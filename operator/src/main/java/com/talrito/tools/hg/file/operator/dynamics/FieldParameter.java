/*
 * A named parameter that also records a reflected field and an index. ProxyHandle matches the
 * field's @Config key and uses the index to pick a value from a row's column values.
 */
package com.talrito.tools.hg.file.operator.dynamics;

import com.fr.base.Parameter;

import java.lang.reflect.Field;

public class FieldParameter extends Parameter {
	private Field field;
	private int idx;
	public FieldParameter(String name, Object value,Field field,int idx) {
		super(name, value);
		this.field = field;
		this.idx = idx;
	}
	public Field getField() {
		return field;
	}
	public int getIdx() {
		return idx;
	}

}
