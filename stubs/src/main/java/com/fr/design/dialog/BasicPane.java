// Stand-in for the host platform's BasicPane: a designer panel with a title for its dialog.
package com.fr.design.dialog;

import javax.swing.JPanel;

public abstract class BasicPane extends JPanel {
    protected abstract String title4PopupWindow();
}
