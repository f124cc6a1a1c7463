// Stand-in for the host platform's ValueEditorPane: a selector of editors and the chosen one.
package com.fr.design.editor;

import com.fr.design.editor.editor.Editor;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ValueEditorPane extends JPanel {
    private final Editor[] editors;
    private final JComboBox<String> selector = new JComboBox<String>();
    private final CardLayout cards = new CardLayout();
    private final JPanel shown = new JPanel(cards);

    ValueEditorPane(Editor[] editors) {
        super(new BorderLayout());
        this.editors = editors;
        for (Editor editor : editors) {
            selector.addItem(editor.getName());
            shown.add(editor, editor.getName());
        }
        selector.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cards.show(shown, (String) selector.getSelectedItem());
            }
        });
        add(selector, BorderLayout.WEST);
        add(shown, BorderLayout.CENTER);
    }

    /** Chooses the first editor that accepts the value and shows the value in it. */
    public void populate(Object value) {
        for (int i = 0; i < editors.length; i++) {
            if (editors[i].accept(value)) {
                editors[i].setValue(value);
                selector.setSelectedIndex(i);
                return;
            }
        }
    }

    public Object update() {
        return editors[selector.getSelectedIndex()].getValue();
    }
}
