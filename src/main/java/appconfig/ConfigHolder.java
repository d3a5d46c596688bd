/*
 * Keeps the config typed as Object; readers cast data to AppConfig.
 */
package appconfig;

/**
 * Holds the app's config object; it starts with an empty AppConfig until the server's arrives.
 */
public final class ConfigHolder {
    public Object data = new AppConfig();
}
