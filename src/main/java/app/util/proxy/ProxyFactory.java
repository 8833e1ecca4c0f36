/*
 * Creates a dynamic proxy that implements only the given type and sends every call to the handler;
 * it returns null when no handler is given.
 */
package app.util.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

    public static <T> T newProxy(Class<T> cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }

        // The proxy class is defined in ProxyFactory's class loader, so cls must be an interface
        // visible from that loader, or Proxy.newProxyInstance throws IllegalArgumentException.
        ClassLoader loader =
                ProxyFactory.class.getClassLoader();
        Class proxyInterface = cls;
        Object proxy = Proxy.newProxyInstance(
                loader,
                new Class[] { (Class)proxyInterface },
                invocationHandler);
        return cls.cast(proxy);
    }
}
