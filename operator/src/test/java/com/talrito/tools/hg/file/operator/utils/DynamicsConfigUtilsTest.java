/*
 * Checks DynamicsConfigUtils on reflectively read @Config fields. parse walks an object and its
 * nested items, lists and maps, and gives one FieldParameter for each non-null BaseFormula it
 * finds. Each parameter is named by the path of config keys and numbered from 0 in walk order.
 * getConfig gives a formula's result and passes any other value back as it is.
 */
package com.talrito.tools.hg.file.operator.utils;

import com.fr.base.BaseFormula;
import com.talrito.tools.hg.file.operator.dynamics.FieldParameter;
import com.talrito.tools.hg.xml.fun.Config;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class DynamicsConfigUtilsTest {

  /**
   * The label is a plain String, so parse is expected to give no parameter for it.
   */
  static class Item {
    @Config("name")
    BaseFormula name;
    @Config("label")
    String label = "plain";

    Item(String name) {
      this.name = new BaseFormula(name);
    }
  }

  /**
   * missing is null and count is an Integer, so neither is expected to appear among the
   * parameters.
   */
  static class Holder {
    @Config("top")
    BaseFormula top = new BaseFormula("=T");
    @Config("missing")
    BaseFormula missing;
    @Config("count")
    Integer count = 3;
    @Config("inner")
    Item inner = new Item("=I");
    @Config("list")
    List<Item> list = new ArrayList<Item>(Arrays.asList(new Item("=L1"), new Item("=L2")));
    @Config("map")
    Map<String, Item> map = new LinkedHashMap<String, Item>();
  }

  @Test
  public void parseNamesFormulasByTheirPathsAndSkipsTheRest() throws Exception {
    Holder holder = new Holder();
    // LinkedHashMap keeps insertion order, and the key k itself never shows up in a parameter
    // name.
    holder.map.put("k", new Item("=M1"));

    FieldParameter[] params = DynamicsConfigUtils.parse(holder);

    // Keys are joined with no separator. The list items become listITEM1 and listITEM2 by their
    // 1-based position, and the map value becomes mapvalue1 by its 1-based position. The order
    // follows the fields: top, inner, list, map.
    String[][] expected = {{"top", "=T"}, {"innername", "=I"}, {"listITEM1name", "=L1"},
        {"listITEM2name", "=L2"}, {"mapvalue1name", "=M1"}};
    assertEquals(expected.length, params.length);
    for (int i = 0; i < params.length; i++) {
      assertEquals(expected[i][0], params[i].getName());
      assertEquals(expected[i][1], ((BaseFormula) params[i].getValue()).getContent());
      // idx is the 0-based position in the returned array.
      assertEquals(i, params[i].getIdx());
    }
  }

  @Test
  public void getConfigGivesFormulaResultAndPassesOtherValues() {
    BaseFormula formula = new BaseFormula("=A1");
    formula.setResult(42);
    // The result 42 is returned as it was set; the explicit type argument lets it unbox to an int.
    assertEquals(42, (int) DynamicsConfigUtils.<Integer>getConfig(formula));
    Object plain = new Object();
    // Anything that is not a formula comes back as the same object.
    assertSame(plain, DynamicsConfigUtils.getConfig(plain));
  }
}
