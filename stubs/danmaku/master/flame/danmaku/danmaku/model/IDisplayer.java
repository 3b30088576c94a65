// Stand-in for DanmakuFlameMaster (master.flame.danmaku): only what this app uses.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    int getWidth();

    int getHeight();

    float getDensity();
}
