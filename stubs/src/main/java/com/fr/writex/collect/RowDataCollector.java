// Stand-in for the host platform's RowDataCollector: gathers the rows of a submit.
package com.fr.writex.collect;

import com.fr.writex.data.RowDataEntry;

import java.util.List;

public interface RowDataCollector {
    List<RowDataEntry> collectData();
}
