package com.ali.auth.third.core.registry.a;

import com.ali.auth.third.core.message.Message;
import com.ali.auth.third.core.registry.ServiceRegistration;
import com.ali.auth.third.core.registry.a_2;
import com.ali.auth.third.core.trace.SDKLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Wraps another a_2 and forwards every call to it; only the single-object lookup adds behaviour.
 */
public class b_2 implements a_2{
    private a_2 a;
    
    public b_2(a_2 delegate){
        this.a = delegate;
    }

    @Override
    public ServiceRegistration a(Class<?>[] classes, Object service, Map<String, String> properties) {
        return a.a(classes, service, properties);
    }

    @Override
    public Object a(ServiceRegistration registration) {
        return a.a(registration);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T a(final Class<T> clazz, final Map<String, String> params) {
        Object obj = this.a.a(clazz, params);
        if (obj == null&&params != null) {
            String isvScope = params.get("$isv_scope$");
            if(clazz.isInterface()){
                obj = clazz.cast(Proxy.newProxyInstance(this.getClass().getClassLoader(), new Class[]{clazz}, new InvocationHandler(){
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                        // While still unregistered, each call logs an error and returns null.
                        Object serviceObject = b_2.this.a.a(clazz, params);
                        if(serviceObject != null){
                            return method.invoke(serviceObject, args);
                        }
                        else{
                            Message message = Message.create(17, new Object[]{clazz.getName(), params != null ? params.toString() : ""});
                            SDKLogger.e("kernel", message.toString());
                            return null;
                        }
                    }
                    }));
            }
        }
        return (T) obj;
    }

    @Override
    public <T> T[] b(Class<T> clazz, Map<String, String> params) {
        return a.b(clazz, params);
    }

}
