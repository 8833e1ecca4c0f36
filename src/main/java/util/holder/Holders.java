/*
 * Holds one shared ProxyControllerHolder, created lazily through a nested static class.
 */
package util.holder;

import proxy.ProxyControllerHolder;

public abstract class Holders {
    public static final class InstanceHolder {
        public static final ProxyControllerHolder INSTANCE = new ProxyControllerHolder();
    }
}
