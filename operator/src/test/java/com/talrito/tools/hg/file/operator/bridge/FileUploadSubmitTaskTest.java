/*
 * Checks FileUploadSubmitTask through RecordingTask, which keeps what submit receives instead of
 * writing it anywhere. doJob takes the DMLReport from the Calculator under DMLReport.KEY. For each
 * file entry and each report row, it evaluates the entry's formulas against that row's cells and
 * passes one UploadRowData to submit, all rows of one entry before those of the next. The
 * DMLConfig stored in the calculator must be the same object after doJob as before it. A second
 * test checks that the entry list survives an XML round trip and that clone copies both the list
 * and its entries.
 */
package com.talrito.tools.hg.file.operator.bridge;

import com.fr.base.BaseFormula;
import com.fr.io.context.info.GetConfig;
import com.fr.script.Calculator;
import com.fr.stable.FCloneable;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLReadable;
import com.fr.stable.xml.XMLableReader;
import com.fr.write.DMLReport;
import com.fr.write.config.DMLConfig;
import com.talrito.tools.hg.file.operator.dynamics.UploadRowData;
import com.talrito.tools.hg.xml.fun.Config;
import org.junit.Test;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class FileUploadSubmitTaskTest {

  /**
   * An entry with two formula fields and one plain String label; the label is expected to reach
   * every row data unchanged.
   */
  public static class FileEntry implements FCloneable {
    @Config("name")
    private BaseFormula name;
    @Config("size")
    private BaseFormula size;
    @Config("label")
    private String label;

    public FileEntry() {
    }

    FileEntry(String name, String size, String label) {
      this.name = new BaseFormula(name);
      this.size = new BaseFormula(size);
      this.label = label;
    }

    /**
     * On row data these getters are expected to give the evaluated cell values rather than
     * formulas, as the first test checks.
     */
    @GetConfig("name")
    public Object getName() {
      return name;
    }

    @GetConfig("size")
    public Object getSize() {
      return size;
    }

    public String getLabel() {
      return label;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Maps the column names A and B to the values that the formulas "=A" and "=B" pick out.
   */
  private static Map<String, Object> cells(Object a, Object b) {
    Map<String, Object> cells = new HashMap<String, Object>();
    cells.put("A", a);
    cells.put("B", b);
    return cells;
  }

  @Test
  public void eachRowOfEachEntryReachesSubmitThroughTheProxy() throws Exception {
    DMLReport report = new DMLReport();
    // Going by the checks below, the two flags are delete and then modify. The first row is a
    // modification, the second a deletion.
    report.addRow(cells("a.txt", 10), false, true);
    report.addRow(cells("b.txt", 20), true, false);
    Calculator calculator = Calculator.createCalculator();
    calculator.setAttribute(DMLReport.KEY, report);
    // An empty anonymous DMLConfig, used only to check that the same object is back under
    // DMLConfig.KEY after doJob.
    DMLConfig old = new DMLConfig() {
    };
    calculator.setAttribute(DMLConfig.KEY, old);
    RecordingTask task = new RecordingTask();
    // The second entry swaps the formulas, so its name is the B cell and its size the A cell.
    task.setFiles(new ArrayList<FileEntry>(Arrays.asList(
        new FileEntry("=A", "=B", "first"), new FileEntry("=B", "=A", "second"))));

    task.doJob(calculator);

    // 2 entries times 2 report rows give 4 submits.
    assertEquals(4, task.rows.size());
    // Entry-major order: the first entry's rows give a.txt/10 and b.txt/20. The second entry's
    // swapped formulas give 10/a.txt and 20/b.txt.
    Object[][] expected = {{"a.txt", 10, "first"}, {"b.txt", 20, "first"}, {10, "a.txt", "second"}, {20, "b.txt", "second"}};
    for (int i = 0; i < expected.length; i++) {
      FileEntry row = task.rows.get(i).getRowData(FileEntry.class);
      assertEquals(expected[i][0], row.getName());
      assertEquals(expected[i][1], row.getSize());
      assertEquals(expected[i][2], row.getLabel());
      // i % 2 picks the report row, so the flags repeat for each entry.
      assertEquals(i % 2 == 1, task.rows.get(i).isDelete());
      assertEquals(i % 2 == 0, task.rows.get(i).isModify());
    }
    assertSame(old, calculator.getAttribute(DMLConfig.KEY));
  }

  @Test
  public void entriesSurviveXmlAndCloneCopiesThem() throws Exception {
    RecordingTask task = new RecordingTask();
    // A fresh task's getFiles must be a live, mutable list, since the test adds to it directly.
    task.getFiles().add(new FileEntry("=A", "=B", "first"));

    StringWriter out = new StringWriter();
    XMLPrintWriter writer = XMLPrintWriter.create(out).startTAG("Submit");
    task.writeXML(writer);
    writer.end().flush();
    final RecordingTask back = new RecordingTask();
    XMLableReader.createXMLableReader(new StringReader(out.toString())).readXMLObject(new XMLReadable() {
      @Override
      public void readXML(XMLableReader reader) {
        back.readXML(reader);
      }
    });
    assertEquals(1, back.getFiles().size());
    // Formula text, not a result, is what XML keeps.
    assertEquals("=A", back.getFiles().get(0).name.getContent());
    assertEquals("=B", back.getFiles().get(0).size.getContent());
    assertEquals("first", back.getFiles().get(0).label);

    // Changing the copy's label must leave the original alone, and neither the list nor the entry
    // may be shared.
    RecordingTask copy = (RecordingTask) task.clone();
    copy.getFiles().get(0).label = "changed";
    assertEquals("first", task.getFiles().get(0).label);
    assertTrue(copy.getFiles() != task.getFiles());
    assertFalse(copy.getFiles().get(0) == task.getFiles().get(0));
  }
}

/** Keeps every row that the task hands on. */
class RecordingTask extends FileUploadSubmitTask<FileUploadSubmitTaskTest.FileEntry> {
  /**
   * Rows in the order submit received them.
   */
  final List<UploadRowData<FileUploadSubmitTaskTest.FileEntry>> rows = new ArrayList<UploadRowData<FileUploadSubmitTaskTest.FileEntry>>();

  @Override
  protected void submit(UploadRowData<FileUploadSubmitTaskTest.FileEntry> rowData) {
    rows.add(rowData);
  }
}
