/*
 * Stand-in for the Taobao sign-in SDK (com.ali.auth, not served here): the handle a service registry returns for a registered service.
 */
package com.ali.auth.third.core.registry;

public interface ServiceRegistration {
}
