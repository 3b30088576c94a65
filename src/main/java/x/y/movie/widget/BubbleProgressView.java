package x.y.movie.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.means.paperwork.subscribe.R;

import app.util.AppConfig;
import app.util.ScreenUtils;

public class BubbleProgressView extends View {

    public Paint linePaint;
    public Paint bubblePaint;
    public Paint textPaint;

    public Path trackPath;
    public Path progressPath;
    public Path bubblePath;

    public PathMeasure pathMeasure;

    public int progressColor;
    public int progressBgColor = 0xFFFFFFFF;
    public int tipsTextColor = 0xFFFFFFFF;

    public float progressHeight = ScreenUtils.getInstance().dpToPx(16f);
    public float progress = 0f, targetProgress = -1f;
    public float arrowSize = 5f;
    public float bubbleRadius = 6f;

    public boolean showTips = true;
    public boolean formatTips = false;
    public String specialTips;

    public String tipsText = specialTips = AppConfig.getInstance().getTexts().getMovie_bubble_progress();
    public float tipsTextSize = ScreenUtils.getInstance().dpToPx(12f);
    public float tipsPadding = 15;

    public Paint.FontMetricsInt fontMetrics;
    public OnProgressListener progressListener;

    public BubbleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * The bubble is a small arrow pointing down at the current progress position, with a rounded
     * box above it. The box shifts left as progress grows, so it stays inside the track at both
     * ends.
     */
    public final void drawTips(Canvas canvas) {
        Rect tipsRect = new Rect();
        if (!TextUtils.isEmpty(tipsText)) {
            textPaint.getTextBounds(tipsText, 0, tipsText.length(), tipsRect);
        }
        // tipsPadding is added once to the text bounds and covers both sides together. With empty
        // text, the bounds stay zero and the bubble is only padding wide.
        int tipsWidth = (int) (tipsRect.width() + tipsPadding);
        int tipsHeight = (int) (tipsRect.height() + tipsPadding);
        bubblePath.reset();
        float[] pos = new float[2];
        float[] tan = new float[2];
        // progress is a fraction from 0 to 1 of the track length. For example, on a 300px track,
        // 0.5 places the arrow 150px from the start.
        float distance = pathMeasure.getLength() * progress;
        pathMeasure.getPosTan(distance, pos, tan);
        // The arrow tip sits progressHeight above the track's centre line. Because the stroke is
        // progressHeight thick, this leaves a gap of half a stroke above the bar.
        bubblePath.moveTo(pos[0], pos[1] - progressHeight);
        bubblePath.lineTo(pos[0] + arrowSize, pos[1] - arrowSize - progressHeight);
        bubblePath.lineTo(pos[0] - arrowSize, pos[1] - arrowSize - progressHeight);
        bubblePath.close();
        // At progress 0 the whole tipsWidth extends to the right of the arrow; at 1 it all extends
        // to the left. For example, a 100px-wide tip at 0.3 puts 30px on the left and 70px on the
        // right.
        RectF rect = new RectF(pos[0] - arrowSize - bubbleRadius / 2 - progress * tipsWidth,
                pos[1] - arrowSize - progressHeight - tipsHeight,
                pos[0] + arrowSize + bubbleRadius / 2 + (1 - progress) * tipsWidth,
                pos[1] - arrowSize - progressHeight);
        bubblePath.addRoundRect(rect, bubbleRadius, bubbleRadius, Path.Direction.CW);
        if (showTips) {
            canvas.drawPath(bubblePath, bubblePaint);
        }
        // This is the offset from the rect centre to the text baseline, so the glyphs are centred
        // vertically. For example, with ascent -11 and bottom 3, it is (3+11)/2-3 = 4.
        int baseline = (fontMetrics.bottom - fontMetrics.ascent) / 2 - fontMetrics.bottom;
        if (showTips) {
            canvas.drawText(tipsText, rect.centerX(), rect.centerY() + baseline, textPaint);
        }
    }

    /**
     * The full track is drawn first in the background colour, and then the filled part is drawn
     * over it.
     */
    public final void drawProgress(Canvas canvas) {
        progressPath.reset();
        linePaint.setColor(progressBgColor);
        canvas.drawPath(trackPath, linePaint);
        float distance = pathMeasure.getLength() * progress;
        // Here startWithMoveTo is true, so the segment starts a new contour in the path that was
        // just reset.
        pathMeasure.getSegment(0, distance, progressPath, true);
        linePaint.setColor(progressColor);
        canvas.drawPath(progressPath, linePaint);
        // The listener fires once, when the animated value reaches exactly the target set by
        // animateProgress. It is then cleared, so later redraws don't call it again.
        if (progress == targetProgress && progressListener != null) {
            progressListener.onProgress(progress);
            progressListener = null;
        }
    }

    /**
     * These paints read their sizes and colours from the fields as they stand at construction;
     * the setters for height, text colour and text size update them afterwards.
     */
    public final void initPaints() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(progressHeight);
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(1f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(tipsTextColor);
        textPaint.setTextSize(tipsTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        trackPath = new Path();
        progressPath = new Path();
        bubblePath = new Path();
        pathMeasure = new PathMeasure();
        // getColor(int) with no theme is deprecated on newer API levels but still returns the
        // resource colour.
        progressColor = getResources().getColor(R.color.colorAccent);
        bubblePaint.setColor(getResources().getColor(R.color.colorAccent));
        fontMetrics = textPaint.getFontMetricsInt();
    }

    public void animateProgress(float progress, long duration) {
        this.targetProgress = progress;
        // "progress" animates through setProgress by reflection, so renaming that setter breaks
        // the animation. The animation always starts from 0, not from the current value.
        ObjectAnimator.ofFloat(this, "progress", 0f, progress).setDuration(duration).start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawTips(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track is inset 30px on each side and placed two stroke heights above the bottom,
        // which leaves room for the round caps.
        trackPath.reset();
        trackPath.moveTo(30, h - progressHeight * 2);
        trackPath.lineTo(w - 30, h - progressHeight * 2);
        pathMeasure.setPath(trackPath, false);
        invalidate();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * When formatTips is set, specialTips must hold one integer format slot, which gets the
     * percentage. For example, 0.42 becomes 42.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if (formatTips) {
            tipsText = String.format(specialTips, (int) (progress * 100));
        } else {
            tipsText = specialTips;
        }
        invalidate();
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressHeight(float progressHeight) {
        this.progressHeight = progressHeight;
        linePaint.setStrokeWidth(progressHeight);
    }

    public void setTipsTextColor(int color) {
        this.tipsTextColor = color;
        textPaint.setColor(color);
    }

    public void setTipsTextSize(float tipsTextSize) {
        this.tipsTextSize = tipsTextSize;
        textPaint.setTextSize(tipsTextSize);
        fontMetrics = textPaint.getFontMetricsInt();
    }


    /**
     * Sets the tip text or format string in specialTips.
     */
    public void setSpecialTips(String tipsTextFormat) {
        this.specialTips = tipsTextFormat;
    }

    public interface OnProgressListener {

        void onProgress(float progress);
    }

}
