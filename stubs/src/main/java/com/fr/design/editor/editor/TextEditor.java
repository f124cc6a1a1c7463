// Stand-in for the host platform's TextEditor: edits a String in a text field.
package com.fr.design.editor.editor;

import javax.swing.JTextField;
import java.awt.BorderLayout;

public class TextEditor extends Editor<String> {
    private final JTextField field = new JTextField();

    public TextEditor() {
        setName("Text");
        setLayout(new BorderLayout());
        add(field);
    }

    public boolean accept(Object value) {
        return value instanceof String;
    }

    public String getValue() {
        return field.getText();
    }

    public void setValue(String value) {
        field.setText(value);
    }
}
