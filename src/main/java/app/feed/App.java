/*
 * Application subclass holding one static ConfigHolder shared app-wide as App.settings.
 */
package app.feed;

import android.app.Application;

import appconfig.ConfigHolder;

public final class App extends Application {

    public static final ConfigHolder settings = new ConfigHolder();
}
