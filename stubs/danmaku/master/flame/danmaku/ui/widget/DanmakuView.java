// Stand-in for DanmakuFlameMaster (master.flame.danmaku): only what this app uses.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Draws the parsed danmakus on a clock of its own: each one crosses the view in four seconds from
 * its time on, one line per danmaku in turn. Starts paused.
 */
public class DanmakuView extends View {
    /**
     * Every danmaku lasts this long here whatever the config; the library takes durations from the
     * context's factory, which its scroll speed setting scales.
     */
    private static final long DURATION = 4000;
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Danmakus danmakus;
    private boolean paused = true;
    private long baseTime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This stub parses at once on the calling thread; the library's view prepares on its own
     * drawing thread and then reports through its callback.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        final float density = getResources().getDisplayMetrics().density;
        parser.setConfig(config).setTimer(timer).setDisplayer(new IDisplayer() {
            @Override
            public int getWidth() {
                return DanmakuView.this.getWidth();
            }

            @Override
            public int getHeight() {
                return DanmakuView.this.getHeight();
            }

            @Override
            public float getDensity() {
                return density;
            }
        });
        danmakus = parser.getDanmakus();
    }

    public boolean isPaused() {
        return paused;
    }

    public long getCurrentTime() {
        return paused ? timer.currMillisecond : timer.update(SystemClock.uptimeMillis() - baseTime);
    }

    public Danmakus getCurrentVisibleDanmakus() {
        Danmakus visible = new Danmakus();
        if (danmakus != null) {
            long now = getCurrentTime();
            for (BaseDanmaku item : danmakus.getCollection()) {
                if (now >= item.getTime() && now - item.getTime() <= DURATION) {
                    visible.addItem(item);
                }
            }
        }
        return visible;
    }

    public void pause() {
        if (!paused) {
            getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            baseTime = SystemClock.uptimeMillis() - timer.currMillisecond;
            paused = false;
            postInvalidateOnAnimation();
        }
    }

    public void seekTo(Long ms) {
        timer.update(ms);
        baseTime = SystemClock.uptimeMillis() - ms;
        invalidate();
    }

    public void release() {
        pause();
        danmakus = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (danmakus == null) return;
        long now = getCurrentTime();
        List<BaseDanmaku> items = danmakus.getCollection();
        for (int i = 0; i < items.size(); i++) {
            BaseDanmaku item = items.get(i);
            long elapsed = now - item.getTime();
            if (elapsed < 0 || elapsed > DURATION || item.text == null) continue;
            String text = item.text.toString();
            paint.setTextSize(item.textSize > 0 ? item.textSize : 25 * getResources().getDisplayMetrics().density);
            paint.setColor(item.textColor);
            paint.setShadowLayer(2, 1, 1, item.textShadowColor);
            float textWidth = paint.measureText(text);
            float lineHeight = paint.getFontSpacing();
            int rows = Math.max(1, (int) (getHeight() / lineHeight));
            // Rows come from list position for every type here; the library lays danmakus out to
            // avoid overlap and puts bottom-fixed ones at the bottom.
            float y = lineHeight * (i % rows + 1) - paint.descent();
            float x;
            switch (item.getType()) {
                case BaseDanmaku.TYPE_SCROLL_LR:
                    x = -textWidth + (getWidth() + textWidth) * elapsed / DURATION;
                    break;
                case BaseDanmaku.TYPE_FIX_TOP:
                case BaseDanmaku.TYPE_FIX_BOTTOM:
                    x = (getWidth() - textWidth) / 2;
                    break;
                default:
                    x = getWidth() - (getWidth() + textWidth) * elapsed / DURATION;
                    break;
            }
            canvas.drawText(text, x, y, paint);
        }
        if (!paused) {
            postInvalidateOnAnimation();
        }
    }
}
