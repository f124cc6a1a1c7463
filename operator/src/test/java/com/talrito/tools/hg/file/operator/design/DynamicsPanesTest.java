/*
 * Checks the Swing panes that DynamicsPaneUtils builds from the @Column annotations of FileConfig.
 * The list pane shows one label per column in idx order and edits a bean through populateBean and
 * updateBean. The table pane puts a DynamicsConfigModel under a toolbar of Add, Up, Down and
 * Delete actions and edits the very bean instances it was given. The helpers search the component
 * tree by type and fire toolbar actions by name, so the tests go through the same actions a user
 * would click. A last test covers what CellEditor gives back for text, a formula and null.
 */
package com.talrito.tools.hg.file.operator.design;

import com.fr.base.BaseFormula;
import com.fr.design.gui.ilable.UILabel;
import com.fr.stable.FCloneable;
import com.talrito.tools.hg.file.operator.dynamics.CellEditor;
import com.talrito.tools.hg.file.operator.dynamics.Column;
import com.talrito.tools.hg.file.operator.dynamics.DynamicsConfigModel;
import com.talrito.tools.hg.file.operator.utils.DynamicsPaneUtils;
import org.junit.Test;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DynamicsPanesTest {

  /**
   * Two fields share idx 3, and the tests expect only Name, Formula and Note as columns, so Hidden
   * never shows. FileConfig does not override equals, so list equality below means the very same
   * instances.
   */
  public static class FileConfig implements FCloneable {
    @Column(title = "Formula", idx = 2)
    private BaseFormula formula;
    @Column(title = "Name", idx = 1)
    private String name;
    @Column(title = "Note", idx = 3)
    private String note;
    @Column(title = "Hidden", idx = 3)
    private String hidden;

    public FileConfig() {
    }

    FileConfig(String name, String formula, String note) {
      this.name = name;
      this.formula = new BaseFormula(formula);
      this.note = note;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Depth-first in component order: a match is added before the matches inside it, and nested
   * containers are searched as well.
   */
  private static <C> List<C> find(Container root, Class<C> type) {
    List<C> found = new ArrayList<C>();
    for (Component child : root.getComponents()) {
      if (type.isInstance(child)) {
        found.add(type.cast(child));
      }
      if (child instanceof Container) {
        found.addAll(find((Container) child, type));
      }
    }
    return found;
  }

  /**
   * Fires every button whose action has the given NAME, with a null event. Two buttons of the same
   * name would each fire.
   */
  private static void click(Container pane, String action) {
    for (AbstractButton button : find(pane, AbstractButton.class)) {
      if (button.getAction() != null && action.equals(button.getAction().getValue(javax.swing.Action.NAME))) {
        button.getAction().actionPerformed(null);
      }
    }
  }

  @Test
  public void listPaneShowsTitlesInOrderAndEditsTheBean() {
    DynamicsListPane<FileConfig> pane = DynamicsPaneUtils.createListPane(FileConfig.class);
    List<String> titles = new ArrayList<String>();
    for (UILabel label : find(pane, UILabel.class)) {
      titles.add(label.getText());
    }
    // Titles follow idx rather than field order: Name 1, Formula 2, Note 3.
    assertEquals(Arrays.asList("Name", "Formula", "Note"), titles);

    // A populate followed by an update must give back the same text, note and formula content.
    pane.populateBean(new FileConfig("a.txt", "=A1", "n"));
    FileConfig back = pane.updateBean();
    assertEquals("a.txt", back.name);
    assertEquals("=A1", back.formula.getContent());
    assertEquals("n", back.note);
  }

  @Test
  public void tablePaneEditsRowsThroughItsActions() {
    DynamicsTablePane<FileConfig> pane = DynamicsPaneUtils.createTablePane(FileConfig.class);
    JTable table = find(pane, JTable.class).get(0);
    DynamicsConfigModel model = (DynamicsConfigModel) table.getModel();
    // Hidden is not a column, so four annotated fields give three columns.
    assertEquals(3, model.getColumnCount());
    assertEquals("Name", model.getColumnName(0));
    assertEquals("Formula", model.getColumnName(1));
    assertEquals("Note", model.getColumnName(2));

    FileConfig first = new FileConfig("a", "=A", "x");
    FileConfig second = new FileConfig("b", "=B", "y");
    pane.populate(new FileConfig[]{first, second});
    // update must give back the populated instances themselves, in order, not copies.
    assertEquals(Arrays.asList(first, second), pane.update());

    // Add must append a bean with all fields empty and select its row, index 2.
    click(pane, "Add");
    assertEquals(3, pane.update().size());
    FileConfig added = (FileConfig) pane.update().get(2);
    assertNull(added.name);
    assertEquals(2, table.getSelectedRow());

    // Setting a cell must write through to the bean itself, so added.name becomes "c".
    model.setValueAt("c", 2, 0);
    assertEquals("c", model.getValueAt(2, 0));
    assertEquals("c", added.name);

    // Up moves the selected row from 2 to 1 and the selection moves with it; Down then moves it
    // back to 2.
    click(pane, "Up");
    assertEquals(Arrays.asList(first, added, second), pane.update());
    assertEquals(1, table.getSelectedRow());
    click(pane, "Down");
    assertEquals(Arrays.asList(first, second, added), pane.update());
    // Selecting row 0 before Delete makes it remove first and keep the other two in order.
    table.setRowSelectionInterval(0, 0);
    click(pane, "Delete");
    assertEquals(Arrays.asList(second, added), pane.update());
  }

  @Test
  public void cellEditorGivesBackWhatItShowedThenClears() {
    CellEditor editor = new CellEditor();
    editor.getTableCellEditorComponent(null, "text", true, 0, 0);
    assertEquals("text", editor.getCellEditorValue());
    editor.getTableCellEditorComponent(null, new BaseFormula("=B2"), true, 0, 1);
    assertEquals("=B2", ((BaseFormula) editor.getCellEditorValue()).getContent());
    // A null value must come back as the empty string, not null.
    editor.getTableCellEditorComponent(null, null, true, 1, 1);
    assertEquals("", editor.getCellEditorValue());
  }
}
