// Stand-in for the host platform's UITableEditorPane: a toolbar of the model's actions over its table.
package com.fr.design.gui.itableeditorpane;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UITableEditorPane<T> extends JPanel {
    private final UITableModelAdapter<T> model;

    public UITableEditorPane(UITableModelAdapter<T> model) {
        super(new BorderLayout());
        this.model = model;
        JToolBar toolbar = new JToolBar();
        for (UITableEditAction action : model.createAction()) {
            toolbar.add(action);
        }
        add(toolbar, BorderLayout.NORTH);
        add(new JScrollPane(model.table), BorderLayout.CENTER);
    }

    public void populate(T[] rows) {
        model.setList(new ArrayList<T>(Arrays.asList(rows)));
    }

    public List<T> update() {
        return model.getList();
    }
}
