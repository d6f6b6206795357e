/*
 * Decorates a ServiceRegistry. Registration, unregistration and the array lookup go straight to
 * the wrapped registry. When the single-object lookup misses, it can instead return a dynamic
 * proxy that repeats the lookup on every method call. Callers can then hold a reference before a
 * matching service exists and reach it once the wrapped registry returns one; until then each call
 * is logged and answered with a default value.
 */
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
        // The proxy fallback needs a non-null params map; with params null, a miss returns null.
        if (obj == null&&params != null) {
            String isvScope = params.get("$isv_scope$");
            // java.lang.reflect.Proxy can only implement interfaces, so a miss for a concrete
            // class still returns null.
            if(clazz.isInterface()){
                obj = clazz.cast(Proxy.newProxyInstance(this.getClass().getClassLoader(), new Class[]{clazz}, new InvocationHandler(){
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                        // While still unregistered, each call logs an error and returns null, or a zero/false default for primitive return types.
                        Object serviceObject = b_2.this.a.getService(clazz, params);
                        if(serviceObject != null){
                            // The result is not cached, so each call follows whatever the wrapped
                            // registry returns at that moment.
                            return method.invoke(serviceObject, args);
                        }
                        else{
                            Message message = Message.create(17, new Object[]{clazz.getName(), params != null ? params.toString() : ""});
                            SDKLogger.e("kernel", message.toString());
                            // A proxy method with a primitive return type throws
                            // NullPointerException if the handler returns null, so a matching zero
                            // is returned instead.
                            return defaultValue(method.getReturnType());
                        }
                    }
                    }));
            }
        }
        return (T) obj;
    }

    /**
     * Maps each of the eight primitive types to its zero or false value, for example int.class to
     * 0 and boolean.class to false; void, reference and array types get null.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return Boolean.FALSE;
        if (type == char.class) return Character.valueOf('\0');
        if (type == byte.class) return Byte.valueOf((byte) 0);
        if (type == short.class) return Short.valueOf((short) 0);
        if (type == int.class) return Integer.valueOf(0);
        if (type == long.class) return Long.valueOf(0L);
        if (type == float.class) return Float.valueOf(0f);
        if (type == double.class) return Double.valueOf(0d);
        return null;
    }

    @Override
    public <T> T[] getServices(Class<T> clazz, Map<String, String> params) {
        return a.getServices(clazz, params);
    }

}
