/*
 * Creates a CGLIB subclass of a config class in which every call goes through intercept. Methods
 * without @GetConfig run on the wrapped conf object. For annotated methods, the key is compared
 * with the @Config value on each FieldParameter's field, and the first match returns the row's
 * column value at that parameter's index. If nothing matches, conf answers.
 */
package com.talrito.tools.hg.file.operator.dynamics;

import com.fr.io.context.info.GetConfig;
import com.fr.stable.FCloneable;
import com.fr.stable.StringUtils;
import com.fr.third.springframework.cglib.proxy.Enhancer;
import com.fr.third.springframework.cglib.proxy.MethodInterceptor;
import com.fr.third.springframework.cglib.proxy.MethodProxy;
import com.fr.writex.data.RowDataEntry;
import com.talrito.tools.hg.xml.fun.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ProxyHandle<T extends FCloneable> implements MethodInterceptor {
    private Enhancer enhancer = new Enhancer();
    private T conf;
	private RowDataEntry data;
	private FieldParameter[] conf_row;
	/**
	 * @param conf 原始内容
	 */
	public ProxyHandle(T conf,RowDataEntry data, FieldParameter[] conf_row) {
		super();
		this.conf = conf;
		this.data = data;
		this.conf_row = conf_row;
	}

	public T getProxy(Class<T> clazz) {
        //设置需要创建子类的类
        enhancer.setSuperclass(clazz);
        // The one Enhancer is reconfigured on each call, so repeated calls build proxies for the
        // latest class given.
        enhancer.setCallback(this);

        //通过字节码技术动态创建子类实例
        return (T)enhancer.create();
    }

    //实现MethodInterceptor接口方法
    public Object intercept(Object object, Method method, Object[] parameters, MethodProxy proxy) throws Throwable {
    	GetConfig cfg = method.getAnnotation(GetConfig.class);
    	// Calls are forwarded to conf, not to the proxy's superclass, so the proxy's own fields
    	// are never read.
    	if (null == cfg) return method.invoke(conf, parameters);
    	String key = cfg.value();
    	// Parameters are checked in array order, so when two fields share a key, the earlier one
    	// wins.
    	for (FieldParameter item :conf_row) {
    		Field field = item.getField();
    		Config fkey = field.getAnnotation(Config.class);
    		if (null != fkey && StringUtils.equals(key,fkey.value())) {
    			// For example, a match whose getIdx is 3 returns the fourth column value
    			// unchanged, so the getter's return type must accept that value.
    			return data.getColumnValues()[item.getIdx()];
    		}
		}
        return method.invoke(conf, parameters);
    }
}
