// Stand-in for the host platform's ParameterProvider: a named value.
package com.fr.stable;

public interface ParameterProvider {
    String getName();

    Object getValue();
}
