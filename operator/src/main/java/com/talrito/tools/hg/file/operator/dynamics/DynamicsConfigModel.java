/*
 * Table model in which each row is an FCloneable object and each column one @Column field, read
 * and written by reflection. create sorts the fields by idx, turns their titles into headers, and
 * records the row class that the add action instantiates. Every column shares one CellEditor. The
 * actions add, delete and move rows; only the add action is defined here.
 */
package com.talrito.tools.hg.file.operator.dynamics;

import com.fr.design.gui.itableeditorpane.UITableEditAction;
import com.fr.design.gui.itableeditorpane.UITableModelAdapter;
import com.fr.log.FineLoggerFactory;
import com.fr.stable.FCloneable;
import com.talrito.tools.hg.xml.format.ObjectFormat;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class DynamicsConfigModel extends UITableModelAdapter<FCloneable> {
	private List<Field> fields;
	private Class<? extends FCloneable> row_class;
	public DynamicsConfigModel(String[] names,List<Field> fields){
		super(names);
		this.fields = fields;
		// Every column's class is set to CellEditor.class, so the one editor registered under that
		// key below is picked for every column.
		Class[] editor_class = new Class[fields.size()];
    	int len = fields.size();
    	for (int i = 0; i < len; i++) {
    		editor_class[i] = CellEditor.class;
    	}
		setColumnClass(editor_class);
		setDefaultEditor(CellEditor.class, new CellEditor());
	}
	public static List<Field> getSortColumn(Class<? extends FCloneable> row_class)
	{
		List<Field> fields = ObjectFormat.getFields(row_class, Column.class);
		Set<Field> data = new TreeSet<Field>(new Comparator<Field>(){
			@Override
			public int compare(Field left, Field right) {
				Column lc = left.getAnnotation(Column.class);
				Column rc = right.getAnnotation(Column.class);
				// The TreeSet treats equal idx values as the same element, so only the first field
				// with a given idx survives; fields with idx 2, 1, 2 give two columns, ordered 1
				// then 2.
				return lc.idx() - rc.idx();
			}
		});
		for (Field field : fields) {
			data.add(field);
		}
		return new ArrayList<Field>(data);
	}
	public static List<String> getColumnNames(List<Field> fields)
	{
		List<String> cols = new ArrayList<String>(fields.size());
		for (Field field : fields) {
			Column col = field.getAnnotation(Column.class);
			cols.add(col.title());
		}
		return cols;
	}
	public static DynamicsConfigModel create(Class<? extends FCloneable> row_class){
		List<Field> fields = getSortColumn(row_class);
		List<String> cols = getColumnNames(fields);
		DynamicsConfigModel rt = new DynamicsConfigModel(cols.toArray(new String[cols.size()]), fields);
		// Set only here; the add action instantiates it, so a model made with the public
		// constructor alone has no row class.
		rt.row_class = row_class;
		return rt;
	}
    public void setValueAt(Object val, int r_idx, int c_idx) {
        try {
        	// A bad index or a value of the wrong type is logged and the cell keeps its old value.
        	FCloneable row = getList().get(r_idx);
			fields.get(c_idx).set(row,val);
        } catch (Exception e) {
            FineLoggerFactory.getLogger().error(e, e.getMessage());
        }
    }
    public Object getValueAt(int r_idx, int c_idx) {
        try {
        	FCloneable row = getList().get(r_idx);
			// On failure the cell shows null.
			return fields.get(c_idx).get(row);
        } catch (Exception e) {
            FineLoggerFactory.getLogger().error(e, e.getMessage());
        }
        return null;
    }
    

    /**
     * 是否允许编辑
     *
     * @param row    当前行
     * @param column 当前列
     * @return 一直为真
     */
    public boolean isCellEditable(int row, int column) {
        return true;
    }
    
    public UITableEditAction[] createAction() {
        return new UITableEditAction[]{
                new AddFileAction(),
                new DeleteAction(this),
                new MoveUpAction(this),
                new MoveDownAction(this),
        };
    }

    /**
     * Appends a new, default-built row object and selects it.
     */
    private class AddFileAction extends AddTableRowAction {

        private AddFileAction() {
            super(DynamicsConfigModel.this);
        }

        /**
         * 动作
         *
         * @param e　事件
         */
        @Override
        public void actionPerformed(ActionEvent e) {
        	try {
        		super.actionPerformed(e);
				// The row class needs an accessible no-argument constructor; otherwise nothing is
				// added and the error is logged.
				addRow(row_class.newInstance());
				fireTableDataChanged();
				// The last row is the one just added, so it becomes the selection.
				table.getSelectionModel().setSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
			} catch (Exception e1) {
				FineLoggerFactory.getLogger().error(e1, e1.getMessage());
			}
        }
    }
    
}
