// Stand-in for the host platform's repackaged cglib MethodInterceptor: what a proxy's calls go to.
package com.fr.third.springframework.cglib.proxy;

import java.lang.reflect.Method;

public interface MethodInterceptor {
    Object intercept(Object obj, Method method, Object[] args, MethodProxy proxy) throws Throwable;
}
