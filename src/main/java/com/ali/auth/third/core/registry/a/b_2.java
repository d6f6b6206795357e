package com.ali.auth.third.core.registry.a;

import com.ali.auth.third.core.message.Message;
import com.ali.auth.third.core.registry.ServiceRegistration;
import com.ali.auth.third.core.registry.ServiceRegistry;
import com.ali.auth.third.core.trace.SDKLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Wraps another ServiceRegistry and forwards every call to it; only the single-object lookup adds behaviour.
 */
public class b_2 implements ServiceRegistry{
    private ServiceRegistry a;
    
    public b_2(ServiceRegistry delegate){
        this.a = delegate;
    }

    @Override
    public ServiceRegistration registerService(Class<?>[] classes, Object service, Map<String, String> properties) {
        return a.registerService(classes, service, properties);
    }

    @Override
    public Object unregisterService(ServiceRegistration registration) {
        return a.unregisterService(registration);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getService(final Class<T> clazz, final Map<String, String> params) {
        Object obj = this.a.getService(clazz, params);
        if (obj == null&&params != null) {
            String isvScope = params.get("$isv_scope$");
            if(clazz.isInterface()){
                obj = clazz.cast(Proxy.newProxyInstance(this.getClass().getClassLoader(), new Class[]{clazz}, new InvocationHandler(){
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                        // While still unregistered, each call logs an error and returns null.
                        Object serviceObject = b_2.this.a.getService(clazz, params);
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
    public <T> T[] getServices(Class<T> clazz, Map<String, String> params) {
        return a.getServices(clazz, params);
    }

}
