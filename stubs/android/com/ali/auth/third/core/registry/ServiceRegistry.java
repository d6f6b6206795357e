/*
 * Stand-in for the Taobao sign-in SDK (com.ali.auth, not served here): a registry of services looked up by type and properties.
 */
package com.ali.auth.third.core.registry;

import java.util.Map;

public interface ServiceRegistry {

    ServiceRegistration registerService(Class<?>[] types, Object service, Map<String, String> properties);

    Object unregisterService(ServiceRegistration registration);

    <T> T getService(Class<T> type, Map<String, String> filter);

    <T> T[] getServices(Class<T> type, Map<String, String> filter);
}
