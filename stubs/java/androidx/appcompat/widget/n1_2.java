// Stand-in for a shrunk AndroidX runnable (n1_2) that several tasks share; case 1 saves the
// topics.PersistedQueue it holds.
package androidx.appcompat.widget;

import topics.PersistedQueue;

public final class n1_2 implements Runnable {
    private final int task;
    private final Object target;

    public n1_2(int task, Object target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public void run() {
        switch (task) {
            case 1:
                ((PersistedQueue) target).save();
                break;
            default:
                break;
        }
    }
}
