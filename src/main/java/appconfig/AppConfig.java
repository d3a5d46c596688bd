/*
 * Holds the start config in shared fields: showConfig fills them, and the feed reads them through
 * App.settings. An adsEnabled of 0 turns native ads off.
 */
package appconfig;

import androidx.lifecycle.LiveData;

import org.json.JSONObject;

/**
 * The config that the server sends at start: the ad config, whether ads show, and the ids of the
 * posts this device likes (unset until the config arrives).
 */
public final class AppConfig {
    public JSONObject adConfig = new JSONObject();
    public int adsEnabled;
    public final LiveData likedPosts = new LiveData();
}
