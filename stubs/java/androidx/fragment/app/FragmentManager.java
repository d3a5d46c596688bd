// Stand-in for AndroidX FragmentManager: attaches a fragment to its activity and creates its view once.
package androidx.fragment.app;

import android.view.ViewGroup;

public class FragmentManager {
    private final FragmentActivity activity;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void attach(Fragment fragment, ViewGroup container) {
        if (fragment.view == null) {
            fragment.activity = activity;
            fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        }
    }
}
