/*
 * Abstract submit task that, for each configured file entry, builds a temporary DMLConfig whose
 * columns come from the entry's annotated fields, installs it in the calculator, collects the
 * report's row data under that config and passes every collected row, paired with the entry and
 * its field list, to the subclass submit hook. doJob puts back the calculator's original DMLConfig
 * afterwards, even when a submit throws. The files list is cloned element by element and read and
 * written as XML under a tag taken from the class name.
 */
package com.talrito.tools.hg.file.operator.bridge;

import com.fr.data.AbstractSubmitTask;
import com.fr.log.FineLoggerFactory;
import com.fr.script.Calculator;
import com.fr.stable.FCloneable;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.fr.write.DMLReport;
import com.fr.write.config.ColumnConfig;
import com.fr.write.config.DMLConfig;
import com.fr.writex.collect.RowDataCollector;
import com.fr.writex.data.RowDataEntry;
import com.talrito.tools.hg.file.operator.dynamics.FieldParameter;
import com.talrito.tools.hg.file.operator.dynamics.UploadRowData;
import com.talrito.tools.hg.file.operator.utils.BaseUtils;
import com.talrito.tools.hg.file.operator.utils.DynamicsConfigUtils;
import com.talrito.tools.hg.xml.BaseXmlUtils;
import com.talrito.tools.hg.xml.fun.Config;

import java.util.ArrayList;
import java.util.List;

public abstract class FileUploadSubmitTask<T extends FCloneable> extends AbstractSubmitTask {

  @Config("files")
  private List<T> files = new ArrayList<T>(0);

  public List<T> getFiles() {
    return files;
  }

  public void setFiles(List<T> files) {
    this.files = files;
  }

  @Override
  public void doJob(Calculator calculator) throws Exception {
    DMLConfig old = (DMLConfig) calculator.getAttribute(DMLConfig.KEY);
    DMLReport report = (DMLReport) calculator.getAttribute(DMLReport.KEY);
    try {
      for (T file : files) {
        submit(report, file, calculator);
      }
    } finally {
      // When no DMLConfig was present at the start, the config built for the last file stays
      // installed.
      if (null != old) {
        calculator.setAttribute(DMLConfig.KEY, old);
      }
    }
  }

  private void submit(DMLReport report, T file, Calculator calculator) throws Exception {
    // Each file gets a fresh config built from an empty anonymous subclass, so columns from
    // earlier entries do not pile up.
    DMLConfig crt = new DMLConfig() {
    };
    FieldParameter[] conf_row = DynamicsConfigUtils.parse(file);
    for (FieldParameter item : conf_row) {
      // Each parsed field becomes one column, named by the parameter's name and carrying its
      // value.
      crt.addColumnConfig(new ColumnConfig(item.getName(), item.getValue(), false));
    }
    calculator.setAttribute(DMLConfig.KEY, crt);

    // Row collection reads the DMLConfig installed just above, so that attribute must be set
    // before this call.
    RowDataCollector ctrl = report.getGroupRowDataCollector(calculator, null);
    List<RowDataEntry> rows = ctrl.collectData();
    for (RowDataEntry row : rows) {
      UploadRowData file_row = new UploadRowData<T>(file, row, conf_row);
      submit(file_row);
    }
  }

  protected abstract void submit(UploadRowData<T> rowData);

  public String getXmlTag() {
    return BaseUtils.getClassName(this.getClass());
  }

  public void doFinish(Calculator calculator) throws Exception {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    FileUploadSubmitTask obj = (FileUploadSubmitTask) super.clone();
    obj.files = BaseUtils.cloneList(files);
    return obj;
  }

  @Override
  public void readXML(XMLableReader reader) {
    try {
      BaseXmlUtils.read(reader, this, getXmlTag());
    } catch (Exception e) {
      FineLoggerFactory.getLogger().error(e, e.getMessage());
    }
  }

  @Override
  public void writeXML(XMLPrintWriter writer) {
    try {
      BaseXmlUtils.write(writer, this, getXmlTag());
    } catch (Exception e) {
      FineLoggerFactory.getLogger().error(e, e.getMessage());
    }
  }
}
