/*
 * Supplies pages by position. The page count is itemCount, not the array length, and each page is
 * a new PostsFragment built from the JSONObject at that index.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;

import com.funnyanimalspicsmemes.MainActivity;

import org.json.JSONArray;

public final class ReportPagerAdapter extends e0_2 {
    public final int itemCount;
    public final JSONArray items;

    public ReportPagerAdapter(MainActivity mainActivity, FragmentManager fragmentManager, int itemCount, JSONArray items) {
        super(fragmentManager);
        this.itemCount = itemCount;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.itemCount;
    }

    @Override
    public final Fragment getItem(int position) {
        // optJSONObject returns null for an index past the end or a non-object entry, so
        // PostsFragment may receive null.
        return new PostsFragment(this.items.optJSONObject(position));
    }
}
