// Stand-in for the host platform's UITableEditAction: an action of a table editor's toolbar.
package com.fr.design.gui.itableeditorpane;

import javax.swing.AbstractAction;

public abstract class UITableEditAction extends AbstractAction {
}
