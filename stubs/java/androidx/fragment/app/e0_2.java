// Stand-in for AndroidX FragmentPagerAdapter (shrunk name e0_2): hands a ViewPager its pages.
package androidx.fragment.app;

public abstract class e0_2 {
    public final FragmentManager fragmentManager;

    public e0_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);
}
