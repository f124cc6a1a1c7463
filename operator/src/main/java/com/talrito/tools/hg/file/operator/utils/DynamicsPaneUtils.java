/*
 * Factories that build anonymous DynamicsListPane and DynamicsTablePane subclasses bound to a
 * given class, so no named subclass is needed per config type.
 */
package com.talrito.tools.hg.file.operator.utils;

import com.fr.stable.FCloneable;
import com.talrito.tools.hg.file.operator.design.DynamicsListPane;
import com.talrito.tools.hg.file.operator.design.DynamicsTablePane;

/**
 *
 * 工具类
 */
public  class DynamicsPaneUtils {

    public static <T extends FCloneable> DynamicsListPane<T> createListPane(final Class<T> cls){
        return new DynamicsListPane<T>() {
            @Override
            public Class<T> getDynamicsConfigClass() {
                return cls;
            }
        };
    }

    /**
     * Same pattern, with the class supplied as the table's row class.
     */
    public static <T extends FCloneable> DynamicsTablePane<T> createTablePane(final Class<T> cls){
        return new DynamicsTablePane<T>() {
            @Override
            public Class<T> getRowClass() {
                return cls;
            }
        };
    }
}
