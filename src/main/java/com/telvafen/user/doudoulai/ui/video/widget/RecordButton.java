/*
 * A round record control that starts recording on one click and stops it on the next. While
 * recording, a ticker posted to the view's message queue runs about every 100 ms: it reports
 * elapsed time to OnRecordListener, redraws the progress arc and stops the recording itself once
 * 30 seconds pass. Elapsed time is measured from uptimeMillis at start and reads as 0 whenever
 * recording is false. Listeners therefore learn the length only through onRecording and
 * onStopRecord, where anything under 5 seconds is flagged as short.
 */
package com.telvafen.user.doudoulai.ui.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 录制按钮：点一下开始录制，再点一下(或满30秒)结束
 */
public class RecordButton extends View {

    /**
     * Recordings shorter than this many milliseconds are passed to onStopRecord with shortTime
     * true; they still stop normally.
     */
    private static final long MIN_TIME = 5000;
    private static final long MAX_TIME = 30000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private OnRecordListener onRecordListener;
    private boolean recording;
    private long startTime;

    /**
     * Reposts itself every 100 ms while recording; once elapsed time reaches MAX_TIME it stops the
     * recording instead of reporting, so onRecording never sees a value of 30000 or more.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long time = getRecordTime();
            if (time >= MAX_TIME) {
                stopRecord();
                return;
            }
            if (onRecordListener != null) {
                onRecordListener.onRecording(time);
            }
            invalidate();
            postDelayed(this, 100);
        }
    };

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    /**
     * When nothing is recording, the elapsed time reads as 0, so this returns true.
     */
    public boolean isShortTime() {
        return getRecordTime() < MIN_TIME;
    }

    /**
     * Returns to the idle look and cancels the ticker without calling onStopRecord, unlike
     * stopRecord.
     */
    public void resetRecordButton() {
        removeCallbacks(ticker);
        recording = false;
        invalidate();
    }

    private long getRecordTime() {
        return recording ? SystemClock.uptimeMillis() - startTime : 0;
    }

    /**
     * The ticker is posted rather than run directly, so the first onRecording arrives on a later
     * message-loop pass, after onStartRecord.
     */
    private void startRecord() {
        recording = true;
        startTime = SystemClock.uptimeMillis();
        if (onRecordListener != null) {
            onRecordListener.onStartRecord();
        }
        post(ticker);
    }

    private void stopRecord() {
        // Elapsed time must be read before recording is cleared, because getRecordTime returns 0
        // once recording is false.
        long time = getRecordTime();
        removeCallbacks(ticker);
        if (onRecordListener != null) {
            onRecordListener.onStopRecord(time < MIN_TIME, time);
        }
        recording = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift toggles recording through performClick; returning true keeps the view
        // receiving the rest of the gesture so the lift arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (recording) {
            stopRecord();
        } else {
            startRecord();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the self-reposting ticker so it stops once the view leaves its window.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 200x160 px view gives radius 80 and stroke 10; idle, the red disc has radius
        // 60, and while recording it shrinks to 40.
        float radius = Math.min(cx, cy);
        float stroke = radius / 8;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.parseColor("#FF4040"));
        canvas.drawCircle(cx, cy, recording ? radius / 2 : radius - stroke * 2, paint);
        if (recording) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            // Inset by half the stroke width so the stroke's outer edge stays inside the white
            // disc.
            arcRect.set(cx - radius + stroke / 2, cy - radius + stroke / 2, cx + radius - stroke / 2, cy + radius - stroke / 2);
            // Sweeps clockwise from the top; at 15000 ms the sweep is 360*15000/30000 = 180
            // degrees.
            canvas.drawArc(arcRect, -90, 360f * getRecordTime() / MAX_TIME, false, paint);
        }
    }

    public interface OnRecordListener {
        void onStartRecord();

        void onStopRecord(boolean shortTime, long times);

        void onRecording(long recordTime);
    }
}
