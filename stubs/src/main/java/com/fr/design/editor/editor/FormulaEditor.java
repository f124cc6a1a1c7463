// Stand-in for the host platform's FormulaEditor: edits a formula's text in a text field.
package com.fr.design.editor.editor;

import com.fr.base.BaseFormula;

import javax.swing.JTextField;
import java.awt.BorderLayout;

public class FormulaEditor extends Editor<BaseFormula> {
    private final JTextField field = new JTextField();

    public FormulaEditor(String name) {
        setName(name);
        setLayout(new BorderLayout());
        add(field);
    }

    public boolean accept(Object value) {
        return value instanceof BaseFormula;
    }

    public BaseFormula getValue() {
        return new BaseFormula(field.getText());
    }

    public void setValue(BaseFormula value) {
        field.setText(value.getContent());
    }
}
