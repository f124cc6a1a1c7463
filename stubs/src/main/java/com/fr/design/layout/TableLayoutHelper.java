// Stand-in for the host platform's TableLayoutHelper: a grid of components laid out by GridBagLayout.
package com.fr.design.layout;

import javax.swing.JPanel;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public class TableLayoutHelper {
    /** A size of -2 keeps the preferred size, -1 takes the free room. */
    public static JPanel createTableLayoutPane(Component[][] rows, double[] rowSizes, double[] columnSizes) {
        JPanel pane = new JPanel(new GridBagLayout());
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                GridBagConstraints gc = new GridBagConstraints();
                gc.gridx = c;
                gc.gridy = r;
                gc.weightx = columnSizes[c] == -1 ? 1 : 0;
                gc.weighty = rowSizes[r] == -1 ? 1 : 0;
                gc.fill = gc.weightx > 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
                gc.anchor = GridBagConstraints.WEST;
                pane.add(rows[r][c], gc);
            }
        }
        return pane;
    }
}
