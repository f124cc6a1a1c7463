// Stand-in for the host platform's FCloneable: a Cloneable whose clone() is public.
package com.fr.stable;

public interface FCloneable extends Cloneable {
    Object clone() throws CloneNotSupportedException;
}
