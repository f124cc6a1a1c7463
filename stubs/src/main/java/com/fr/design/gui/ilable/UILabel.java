// Stand-in for the host platform's UILabel: a plain Swing label.
package com.fr.design.gui.ilable;

import javax.swing.JLabel;

public class UILabel extends JLabel {
    public UILabel(String text) {
        super(text);
    }
}
