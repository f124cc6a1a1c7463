// Stand-in for the host platform's AbstractGlobalRequestFilterProvider: a filter the host puts before its servlets.
package com.fr.decision.fun.impl;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractGlobalRequestFilterProvider {
    public abstract String[] urlPatterns();

    public abstract void doFilter(HttpServletRequest req, HttpServletResponse res, FilterChain chain);
}
