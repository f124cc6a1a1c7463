// Stand-in for the host platform's DMLConfig: the columns a submit collects, in order.
package com.fr.write.config;

import java.util.ArrayList;
import java.util.List;

public abstract class DMLConfig {
    public static final String KEY = "DMLConfig";

    private final List<ColumnConfig> columns = new ArrayList<ColumnConfig>();

    public void addColumnConfig(ColumnConfig column) {
        columns.add(column);
    }

    public List<ColumnConfig> getColumnConfigs() {
        return columns;
    }
}
