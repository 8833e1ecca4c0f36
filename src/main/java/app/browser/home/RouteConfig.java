/*
 * Holds a single shared base URL in a public static array.
 */
package app.browser.home;

public final class RouteConfig {

    public static final String[] baseUrls = {"https://app-host.example"};
}
