// Stand-in for the host platform's GetConfig: marks a getter with the config key it reads.
package com.fr.io.context.info;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GetConfig {
    String value();
}
