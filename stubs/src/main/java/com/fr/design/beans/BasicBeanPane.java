// Stand-in for the host platform's BasicBeanPane: a designer panel that shows and edits one bean.
package com.fr.design.beans;

import com.fr.design.dialog.BasicPane;

public abstract class BasicBeanPane<T> extends BasicPane {
    public abstract void populateBean(T ob);

    public abstract T updateBean();
}
