/*
 * Holds a config object, one uploaded row and the field parameters for that row. getRowData builds
 * a fresh proxy on each call, so annotated getters read this row's values. isDelete and isModify
 * pass through the row's own flags.
 */
package com.talrito.tools.hg.file.operator.dynamics;

import com.fr.stable.FCloneable;
import com.fr.writex.data.RowDataEntry;

public class UploadRowData<T extends FCloneable> {
	private T object;
	private RowDataEntry data;
	private FieldParameter[] conf_row;
	public UploadRowData(T object, RowDataEntry data, FieldParameter[] conf_row) {
		super();
		this.object = object;
		this.data = data;
		this.conf_row = conf_row;
	}
	public T getRowData(Class<T> cls) {
		return new ProxyHandle<T>(object,data,conf_row).getProxy(cls);
	}
	public boolean isDelete() {
		return data.checkDoDelete();
	}
	public boolean isModify() {
		return data.checkModified();
	}

}
