/*
 * Static helpers for cloning FCloneable lists and values and for taking a class's simple name.
 */
package com.talrito.tools.hg.file.operator.utils;

import com.fr.stable.FCloneable;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 工具类
 */
public class BaseUtils {

    /**
     * Null input gives null; otherwise a new list of each item's clone, in the same order.
     */
    public static <T extends FCloneable> List<T> cloneList(List<T> old) throws CloneNotSupportedException{
        if(null == old){
            return null;
        }
        List<T> list = new ArrayList<T>();
        for(T item : old){
            list.add((T) item.clone());
        }
        return list;
    }

    public static Object clone(Object data) throws CloneNotSupportedException{
        if(data instanceof FCloneable){
            return ((FCloneable)data).clone();
        }
        // Non-FCloneable values are returned unchanged.
        return data;
    }

    public static String getClassName(Class cls){
        // E.g. com.a.Foo gives Foo; a name without a dot is returned whole.
        int idx = cls.getName().lastIndexOf(".");
        if(-1 == idx){
            return cls.getName();
        }
        return cls.getName().substring(idx + 1);
    }

}
