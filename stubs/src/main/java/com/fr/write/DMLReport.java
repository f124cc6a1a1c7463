// Stand-in for the host platform's DMLReport: the submitted rows of a report, collected under a column config.
package com.fr.write;

import com.fr.base.BaseFormula;
import com.fr.script.Calculator;
import com.fr.write.config.ColumnConfig;
import com.fr.write.config.DMLConfig;
import com.fr.writex.collect.RowDataCollector;
import com.fr.writex.data.RowDataEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DMLReport {
    public static final String KEY = "DMLReport";

    private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    private final List<boolean[]> flags = new ArrayList<boolean[]>();

    public void addRow(Map<String, Object> cells, boolean deleted, boolean modified) {
        rows.add(cells);
        flags.add(new boolean[]{deleted, modified});
    }

    /**
     * Each row's values follow the calculator's DMLConfig: a formula names the row's cell by its
     * content without the leading '=', any other value is taken as it is.
     */
    public RowDataCollector getGroupRowDataCollector(final Calculator calculator, Object group) {
        return new RowDataCollector() {
            public List<RowDataEntry> collectData() {
                List<ColumnConfig> columns = ((DMLConfig) calculator.getAttribute(DMLConfig.KEY)).getColumnConfigs();
                List<RowDataEntry> entries = new ArrayList<RowDataEntry>();
                for (int r = 0; r < rows.size(); r++) {
                    Object[] values = new Object[columns.size()];
                    for (int c = 0; c < values.length; c++) {
                        Object value = columns.get(c).getColumnValue();
                        values[c] = value instanceof BaseFormula
                                ? rows.get(r).get(((BaseFormula) value).getContent().replaceFirst("^=", "")) : value;
                    }
                    entries.add(new RowDataEntry(values, flags.get(r)[0], flags.get(r)[1]));
                }
                return entries;
            }
        };
    }
}
