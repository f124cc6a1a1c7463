/*
 * Walks an object graph by reflection and collects each BaseFormula-valued config field as a
 * FieldParameter. parse starts at the root with an empty path; parseComplex reads the fields
 * ObjectFormat.getConfigFields returns, recording formulas and recursing into collections, maps
 * and non-simple objects, each step extending a path string. getConfig unwraps a value, giving a
 * formula's result or the value itself.
 */
package com.talrito.tools.hg.file.operator.utils;

import com.fr.base.BaseFormula;
import com.talrito.tools.hg.file.operator.dynamics.FieldParameter;
import com.talrito.tools.hg.xml.format.ObjectFormat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 通过反射解析含公式的属性
 */
public class DynamicsConfigUtils {

    public static FieldParameter[] parse(Object obj) throws Exception {
        List<FieldParameter> result = new ArrayList<FieldParameter>();
        parseComplex(obj, result, "");
        // Parameters come out in discovery order, and each one's index equals its position in this
        // array.
        return result.toArray(new FieldParameter[result.size()]);
    }

    public static <T>  T getConfig(Object val){
        if(null == val){
            return null;
        }
        if(val instanceof BaseFormula){
            return (T)((BaseFormula)val).getResult();
        }
        return (T)val;
    }

    private static void parse(Collection obj, List<FieldParameter> store, String path) throws Exception {
        // Items are numbered from 1, so the second item of a field named list gets path prefix
        // listITEM2.
        int i = 1;
        for (Object item : obj) {
            parseComplex(item, store, path + "ITEM" + i++);
        }
    }


    private static void parse(Map obj, List<FieldParameter> store, String path) throws Exception {
        Set<Map.Entry> set = obj.entrySet();
        int i = 1;
        for (Map.Entry entry : set) {
            // Keys and values are both walked, tagged keyN and valueN with the same N for each
            // entry.
            parseComplex(entry.getKey(), store, path + "key" + i);
            parseComplex(entry.getValue(), store, path + "value" + i++);
        }
    }



    private static void parseComplex(Object obj, List<FieldParameter> store, String path) throws Exception {
        // Null field values are skipped, but the root itself must not be null since getClass is
        // called on it.
        List<Field> fields = ObjectFormat.getConfigFields(obj.getClass());
        for (Field field : fields) {
            Object val = field.get(obj);
            if (null == val) {
                continue;
            }
            if (val instanceof BaseFormula) {
                store.add(new FieldParameter(path + field.getName(), val, field, store.size()));
            } else if (val instanceof Collection) {
                parse((Collection)val, store, path + field.getName());
            } else if (val instanceof Map) {
                parse((Map)val, store, path + field.getName());
            } else {
                //数据类型字段排除
                if(!isSimple(val)){
                    parseComplex(val, store, path + field.getName());
                }
            }
        }
    }

    private static boolean isSimple(Object val){
        return val instanceof Integer || val instanceof Boolean || val instanceof Long
                || val instanceof Double || val instanceof Float || val instanceof Date
                || val instanceof String;
    }


}
