// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator):
// draws a line at the bottom under the selected title and slides it between titles while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The line's edges move linearly between the two titles' bounds and are drawn as a square-cornered
 * rectangle. MagicIndicator's version also takes start and end interpolators, a corner radius and
 * x/y offsets. WRAP_CONTENT here measures only titles that are TextViews.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** line as wide as the title view */
    public static final int MODE_MATCH_EDGE = 0;
    /** line as wide as the title's text */
    public static final int MODE_WRAP_CONTENT = 1;
    /** line exactly lineWidth wide */
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    /**
     * Fixed at 3 dp in this stub, whereas MagicIndicator's setLineHeight can change it.
     */
    private final float lineHeight;
    private List<Integer> colors = new ArrayList<>();
    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitleViewsProvide(List<View> titleViews) {
        this.titleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleViews.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(position, 0), titleViews.size() - 1);
        int next = Math.min(current + 1, titleViews.size() - 1);
        float[] from = lineBounds(titleViews.get(current));
        float[] to = lineBounds(titleViews.get(next));
        float left = from[0] + (to[0] - from[0]) * positionOffset;
        float right = from[1] + (to[1] - from[1]) * positionOffset;
        if (!colors.isEmpty()) {
            int c1 = colors.get(current % colors.size());
            int c2 = colors.get(next % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, c1, c2));
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float[] lineBounds(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        float center = (left + right) / 2;
        if (mode == MODE_EXACTLY) {
            return new float[]{center - lineWidth / 2, center + lineWidth / 2};
        }
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            return new float[]{center - width / 2, center + width / 2};
        }
        return new float[]{left, right};
    }
}
