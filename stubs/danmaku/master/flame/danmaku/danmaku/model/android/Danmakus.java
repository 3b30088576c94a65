// Stand-in for DanmakuFlameMaster (master.flame.danmaku): only what this app uses.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus {
    /**
     * Keeps insertion order; the library keeps danmakus sorted by time.
     */
    private final List<BaseDanmaku> items = new ArrayList<>();

    public boolean addItem(BaseDanmaku item) {
        return items.add(item);
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public List<BaseDanmaku> getCollection() {
        return items;
    }
}
