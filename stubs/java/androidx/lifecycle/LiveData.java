// Stand-in for AndroidX LiveData: holds a value in field e, or k while none is set.
package androidx.lifecycle;

public class LiveData {
    public static final Object k = new Object();
    public volatile Object e = k;
}
