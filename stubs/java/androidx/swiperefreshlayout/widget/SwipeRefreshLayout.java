// Stand-in for AndroidX SwipeRefreshLayout: a frame that holds the pull-to-refresh listener (shrunk
// interface f_2) and the refreshing flag.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    /** The listener that a pull gesture calls. */
    public f_2 refreshListener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(f_2 listener) {
        this.refreshListener = listener;
    }

    /**
     * This only stores the flag, with no spinner shown or hidden, unlike SwipeRefreshLayout.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public interface f_2 {
        void a();
    }
}
