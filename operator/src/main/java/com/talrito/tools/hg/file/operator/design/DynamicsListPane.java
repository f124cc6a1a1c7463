/*
 * Builds a form with one label and one value editor for each @Column field of a config class, in
 * the order of the annotation's idx, and copies values between an object and those editors by
 * reflection. init runs inside the constructor, so a subclass's getDynamicsConfigClass is called
 * before the subclass's own fields are initialised, and any failure there is only logged.
 * populateBean and updateBean pair field i with editor i, so both lists must keep the same order
 * and length.
 */
package com.talrito.tools.hg.file.operator.design;

import com.fr.design.beans.BasicBeanPane;
import com.fr.design.editor.ValueEditorPane;
import com.fr.design.gui.ilable.UILabel;
import com.fr.design.layout.FRGUIPaneFactory;
import com.fr.design.layout.TableLayoutHelper;
import com.fr.log.FineLoggerFactory;
import com.fr.stable.FCloneable;
import com.talrito.tools.hg.file.operator.dynamics.CellEditor;
import com.talrito.tools.hg.file.operator.dynamics.Column;
import com.talrito.tools.hg.file.operator.dynamics.DynamicsConfigModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class DynamicsListPane<T extends FCloneable> extends BasicBeanPane<T> {
    List<Field> fields;
    /**
     * Filled in init in step with fields: editors.get(i) always edits fields.get(i).
     */
    List<ValueEditorPane> editors = new ArrayList<ValueEditorPane>(0);

    public abstract Class<T> getDynamicsConfigClass();

    public DynamicsListPane() {
        try {
            init();
        } catch (Exception e) {
            FineLoggerFactory.getLogger().error(e, e.getMessage());
        }
    }

    private void init() throws Exception {
        Class<T> cls = getDynamicsConfigClass();
        fields = DynamicsConfigModel.getSortColumn(cls);
        double[] rows = new double[fields.size()];
        List<Component[]> lines = new ArrayList<Component[]>();
    	int len = fields.size();
    	for (int i = 0; i < len; i++) {
			// Each row gets the TableLayout preferred height; the column sizes below give labels
			// their preferred width and let editors fill the rest.
			rows[i] = -2.0;
			ValueEditorPane editor = CellEditor.createValueEditor();
	    	editors.add(editor);
			// Relies on every field from getSortColumn carrying @Column, since the comparator
			// there reads the same annotation.
			String title = fields.get(i).getAnnotation(Column.class).title();
			lines.add(new Component[]{new UILabel(title),editor});
    	}
        setLayout(FRGUIPaneFactory.createM_BorderLayout());
        add(TableLayoutHelper.createTableLayoutPane(
        		lines.toArray(new Component[lines.size()][]),
        		rows,
        		new double[]{-2.0, -1.0}),BorderLayout.CENTER);
    }

    @Override
    public void populateBean(T obj) {
        // A null object leaves the editors as they are rather than clearing them.
        if (null == obj) return;
        try {
	    	int len = fields.size();
	    	for (int i = 0; i < len; i++) {
				// One failing field stops the loop and is only logged, so later editors keep their
				// old values.
				Object value = fields.get(i).get(obj);
				editors.get(i).populate(value);
	    	}
        } catch (Exception e) {
            FineLoggerFactory.getLogger().error(e, e.getMessage());
        }
    }

    @Override
    public T updateBean() {
        try {
            // Needs a no-argument constructor; on any failure the whole result is null, not a
            // half-filled object.
            T obj = getDynamicsConfigClass().newInstance();
	    	int len = fields.size();
	    	for (int i = 0; i < len; i++) {
				fields.get(i).set(obj, editors.get(i).update());
	    	}
            return obj;
        } catch (Exception e) {
            FineLoggerFactory.getLogger().error(e, e.getMessage());
            return null;
        }
    }

    /**
     * 小窗口显示的名字
     *
     * @return 标题
     */
    protected String title4PopupWindow() {
        // An empty title for the popup window.
        return "";
    }
}
