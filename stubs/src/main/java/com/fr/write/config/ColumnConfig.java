// Stand-in for the host platform's ColumnConfig: one column of a submit, named, with the value that fills it.
package com.fr.write.config;

public class ColumnConfig {
    private final String name;
    private final Object value;

    /** key marks a key column, which this stand-in does not use. */
    public ColumnConfig(String name, Object value, boolean key) {
        this.name = name;
        this.value = value;
    }

    public String getColumnName() {
        return name;
    }

    public Object getColumnValue() {
        return value;
    }
}
