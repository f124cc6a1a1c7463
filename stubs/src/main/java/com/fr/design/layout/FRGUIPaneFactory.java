// Stand-in for the host platform's FRGUIPaneFactory: the designer's layouts.
package com.fr.design.layout;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

public class FRGUIPaneFactory {
    public static LayoutManager createBorderLayout() {
        return new BorderLayout();
    }

    public static LayoutManager createM_BorderLayout() {
        return new BorderLayout(4, 4);
    }
}
