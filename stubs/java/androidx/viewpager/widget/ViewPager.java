// Stand-in for AndroidX ViewPager: shows the view of its adapter's fragment for the current page,
// creating each page's fragment once.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e0_2;

import java.util.HashMap;
import java.util.Map;

public class ViewPager extends FrameLayout {
    private final Map<Integer, Fragment> pages = new HashMap<>();
    private e0_2 adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(e0_2 adapter) {
        this.adapter = adapter;
        pages.clear();
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        removeAllViews();
        // An item past the end leaves the pager empty, where ViewPager clamps to the last page.
        if (item < adapter.getCount()) {
            Fragment page = pages.computeIfAbsent(item, adapter::getItem);
            adapter.fragmentManager.attach(page, this);
            addView(page.getView());
        }
    }
}
