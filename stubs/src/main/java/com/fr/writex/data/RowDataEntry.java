// Stand-in for the host platform's RowDataEntry: one submitted row's column values and flags.
package com.fr.writex.data;

public class RowDataEntry {
    private final Object[] values;
    private final boolean deleted;
    private final boolean modified;

    public RowDataEntry(Object[] values, boolean deleted, boolean modified) {
        this.values = values;
        this.deleted = deleted;
        this.modified = modified;
    }

    public Object[] getColumnValues() {
        return values;
    }

    public boolean checkDoDelete() {
        return deleted;
    }

    public boolean checkModified() {
        return modified;
    }
}
