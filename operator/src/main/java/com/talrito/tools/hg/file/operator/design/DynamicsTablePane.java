/*
 * Places a table editor built from getRowClass's @Column fields, one row per object, in the centre
 * of the pane. getRowClass runs inside the constructor, so it cannot rely on subclass fields.
 * populate ignores null, and update returns the rows the table holds.
 */
package com.talrito.tools.hg.file.operator.design;

import com.fr.design.dialog.BasicPane;
import com.fr.design.gui.itableeditorpane.UITableEditorPane;
import com.fr.design.layout.FRGUIPaneFactory;
import com.fr.stable.FCloneable;
import com.talrito.tools.hg.file.operator.dynamics.DynamicsConfigModel;

import java.awt.BorderLayout;
import java.util.List;

public abstract class DynamicsTablePane<T extends FCloneable> extends BasicPane {
	private UITableEditorPane<T> w_table;

    public DynamicsTablePane() {
        setLayout(FRGUIPaneFactory.createBorderLayout());
        DynamicsConfigModel model = DynamicsConfigModel.create(getRowClass());
        w_table = new UITableEditorPane(model);
        this.add(w_table, BorderLayout.CENTER);
    }

    public abstract Class<T> getRowClass();

	public void populate(T[] rows) {
		if (null == rows) return;
		w_table.populate(rows);
	}

	public List<T> update() {
		return w_table.update();
	}

    /**
    * 小窗口显示的名字
    *
    * @return 标题
    */
    protected String title4PopupWindow() {
       return "";
    }
}
