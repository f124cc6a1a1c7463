// Stand-in for the host platform's repackaged cglib MethodProxy: wraps spring-core's cglib one.
package com.fr.third.springframework.cglib.proxy;

public class MethodProxy {
    private final org.springframework.cglib.proxy.MethodProxy proxy;

    MethodProxy(org.springframework.cglib.proxy.MethodProxy proxy) {
        this.proxy = proxy;
    }
}
