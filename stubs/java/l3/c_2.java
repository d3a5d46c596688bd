// Stand-in for Glide's CustomTarget (shrunk name l3.c_2): c receives the loaded resource, h is
// called when it is cleared.
package l3;

import android.graphics.drawable.Drawable;

public abstract class c_2<T> {

    public abstract void c(Object resource);

    public abstract void h(Drawable placeholder);
}
