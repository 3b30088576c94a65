// Stand-in for DanmakuFlameMaster (master.flame.danmaku): only what this app uses.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    /**
     * Returns the new time; the library returns the step since the last update.
     */
    public long update(long curr) {
        currMillisecond = curr;
        return currMillisecond;
    }
}
