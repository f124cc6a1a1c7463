/*
 * Swing table cell editor that shares one value pane offering a text editor and a formula editor.
 * The cell value is loaded into that pane when editing starts and read back when editing stops.
 * The static factory also builds the per-field editors of the list form.
 */
package com.talrito.tools.hg.file.operator.dynamics;

import com.fr.design.editor.ValueEditorPane;
import com.fr.design.editor.ValueEditorPaneFactory;
import com.fr.design.editor.editor.Editor;
import com.fr.design.editor.editor.FormulaEditor;
import com.fr.design.editor.editor.TextEditor;
import com.fr.design.i18n.Toolkit;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class CellEditor extends AbstractCellEditor implements TableCellEditor {
	private ValueEditorPane editor = createValueEditor();

	public static ValueEditorPane createValueEditor() {
	    return ValueEditorPaneFactory.createValueEditorPane(new Editor[]{
	            new TextEditor(), new FormulaEditor(Toolkit.i18nText("Fine-Design_Basic_Parameter_Formula"))},"","");
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// The same pane instance is reused for every cell, so this overwrites whatever the
		// previous cell left.
		editor.populate(value);
		return editor;
	}

	public Object getCellEditorValue() {
		Object rt = editor.update();
		// Reset only after the result is read; resetting first would lose the edit, and skipping
		// it would show the old value in the next cell.
		editor.populate("");
		return rt;
	}

}
