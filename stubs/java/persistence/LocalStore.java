// Stand-in for the event transport runtime's event store: keeps the times of stored events and
// drops those older than its age limit.
package persistence;

import java.util.ArrayList;
import java.util.List;

public final class LocalStore {
    public final List<Long> eventTimes = new ArrayList<>();
    private final long ageLimitMillis;

    public LocalStore(long ageLimitMillis) {
        this.ageLimitMillis = ageLimitMillis;
    }

    /**
     * Removes from memory only, while the runtime deletes old rows from SQLite.
     */
    public int cleanUp() {
        long oldest = System.currentTimeMillis() - ageLimitMillis;
        int before = eventTimes.size();
        eventTimes.removeIf(time -> time < oldest);
        return before - eventTimes.size();
    }
}
