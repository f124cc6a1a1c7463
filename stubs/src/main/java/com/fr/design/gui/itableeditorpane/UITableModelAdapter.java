// Stand-in for the host platform's UITableModelAdapter: a table model over a list of rows, with its table and actions.
package com.fr.design.gui.itableeditorpane;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class UITableModelAdapter<T> extends AbstractTableModel {
    private final String[] columnNames;
    private Class[] columnClasses;
    private List<T> list = new ArrayList<T>();
    protected JTable table;

    public UITableModelAdapter(String[] columnNames) {
        this.columnNames = columnNames;
        table = new JTable(this);
    }

    public int getRowCount() {
        return list.size();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    public Class<?> getColumnClass(int column) {
        return columnClasses == null ? super.getColumnClass(column) : columnClasses[column];
    }

    public void setColumnClass(Class[] columnClasses) {
        this.columnClasses = columnClasses;
    }

    public void setDefaultEditor(Class columnClass, TableCellEditor editor) {
        table.setDefaultEditor(columnClass, editor);
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
        fireTableDataChanged();
    }

    public void addRow(T row) {
        list.add(row);
        fireTableRowsInserted(list.size() - 1, list.size() - 1);
    }

    public abstract UITableEditAction[] createAction();

    private abstract static class ModelAction extends UITableEditAction {
        final UITableModelAdapter model;

        ModelAction(UITableModelAdapter model, String name) {
            this.model = model;
            putValue(NAME, name);
        }
    }

    /** Stops cell editing; the subclass adds the row. */
    protected static class AddTableRowAction extends ModelAction {
        public AddTableRowAction(UITableModelAdapter model) {
            super(model, "Add");
        }

        public void actionPerformed(ActionEvent e) {
            if (model.table.isEditing()) {
                model.table.getCellEditor().stopCellEditing();
            }
        }
    }

    /** Removes the selected rows. */
    protected static class DeleteAction extends ModelAction {
        public DeleteAction(UITableModelAdapter model) {
            super(model, "Delete");
        }

        public void actionPerformed(ActionEvent e) {
            int[] rows = model.table.getSelectedRows();
            for (int i = rows.length - 1; i >= 0; i--) {
                model.list.remove(rows[i]);
            }
            model.fireTableDataChanged();
        }
    }

    /** Swaps the selected row with the one above. */
    protected static class MoveUpAction extends ModelAction {
        public MoveUpAction(UITableModelAdapter model) {
            super(model, "Up");
        }

        public void actionPerformed(ActionEvent e) {
            model.swapSelected(-1);
        }
    }

    /** Swaps the selected row with the one below. */
    protected static class MoveDownAction extends ModelAction {
        public MoveDownAction(UITableModelAdapter model) {
            super(model, "Down");
        }

        public void actionPerformed(ActionEvent e) {
            model.swapSelected(1);
        }
    }

    private void swapSelected(int step) {
        int row = table.getSelectedRow();
        int to = row + step;
        if (row < 0 || to < 0 || to >= list.size()) {
            return;
        }
        Collections.swap(list, row, to);
        fireTableDataChanged();
        table.setRowSelectionInterval(to, to);
    }
}
