// Stand-in for the host platform's repackaged cglib Enhancer: hands on to spring-core's cglib.
package com.fr.third.springframework.cglib.proxy;

import java.lang.reflect.Method;

public class Enhancer {
    private final org.springframework.cglib.proxy.Enhancer enhancer = new org.springframework.cglib.proxy.Enhancer();

    public void setSuperclass(Class superclass) {
        enhancer.setSuperclass(superclass);
    }

    public void setCallback(final MethodInterceptor callback) {
        enhancer.setCallback(new org.springframework.cglib.proxy.MethodInterceptor() {
            public Object intercept(Object obj, Method method, Object[] args,
                                    org.springframework.cglib.proxy.MethodProxy proxy) throws Throwable {
                // Unlike cglib's, the MethodProxy passed here has no invoke or invokeSuper.
                return callback.intercept(obj, method, args, new MethodProxy(proxy));
            }
        });
    }

    public Object create() {
        return enhancer.create();
    }
}
