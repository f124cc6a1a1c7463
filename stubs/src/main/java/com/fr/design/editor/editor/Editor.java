// Stand-in for the host platform's Editor: one kind of value a ValueEditorPane can edit.
package com.fr.design.editor.editor;

import javax.swing.JComponent;

public abstract class Editor<T> extends JComponent {
    public abstract boolean accept(Object value);

    public abstract T getValue();

    public abstract void setValue(T value);
}
