// Stand-in for the host platform's ValueEditorPaneFactory: builds a ValueEditorPane.
package com.fr.design.editor;

import com.fr.design.editor.editor.Editor;

public class ValueEditorPaneFactory {
    /** The two strings tune the host's pane; this stand-in has no use for them. */
    public static ValueEditorPane createValueEditorPane(Editor[] editors, String popupName, String textEditorValue) {
        return new ValueEditorPane(editors);
    }
}
