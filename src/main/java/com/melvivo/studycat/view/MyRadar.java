/*
 * Draws a radar chart of concentric polygon rings with spokes, a label beside each axis, and one
 * closed outline per data series, and reports taps on the labels. onSizeChanged fixes the centre
 * and outer radius, setData fixes the axis count and step angle from the first series, and onDraw
 * paints the web, the labels and then the series. drawText rebuilds pointBeans on every draw, and
 * onTouchEvent tests touch-downs against those boxes, so label taps work only after a draw.
 * Colours for labels, label backgrounds and series are colour resource ids resolved through
 * getResources().
 */
package com.melvivo.studycat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.melvivo.studycat.R;

import java.util.ArrayList;
import java.util.List;

public class MyRadar extends View {
    /**
     * Holds the last canvas handed to onDraw; setData uses it only to tell whether the view has
     * been drawn at least once.
     */
    Canvas canvas;


    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * 蜘蛛网的颜色
     */
    private Paint radarPaint;
    /**
     * 数据层覆盖颜色
     */
    private Paint valuePaint;
    private TextPaint textPaint;

    /**
     * 多边形圆心坐标
     */
    private int centerX;
    private int centerY;

    /* 边长 */
    private float radius;
    /**
     * Taken from the size of the first series in setData. While it is zero, the web and series
     * loops draw nothing.
     */
    private int count = 0; // 多边形个数
    /**
     * The default of 72 degrees suits five axes; setData replaces it with 2π/count, e.g. 60
     * degrees for six values.
     */
    private float angle = (float) (2 * Math.PI / 5);// 多边形间隔弧度
    /**
     * Each inner list is one series, and every series needs at least count values.
     */
    private List<List<Integer>> data = new ArrayList<>(); // 多边形数据
    /**
     * A value equal to it reaches the outer ring; a larger value plots outside the web.
     */
    private float maxValue = 120; // 数据最大值

    /**
     * Placed clockwise from the top, one per angle step, whether or not their number matches
     * count.
     */
    private List<String> titles = new ArrayList<>(); // 各个角的标题
    /**
     * Colour resource ids, one per series, indexed like data.
     */
    private List<Integer> lineColors = new ArrayList<>();
    private boolean isShowTextBgColor = false;//是否展示文字背景色 true展示
    /**
     * Filled in drawText on each draw, indexed like titles.
     */
    private ArrayList<PointBean> pointBeans = new ArrayList<>();//文字的点击区域
    /**
     * A colour resource id, applied to textPaint only when init runs.
     */
    private int textColor = R.color.white;//文字颜色
    /**
     * Corner radius in pixels for each label background.
     */
    private int text_radius = 20; //文字背景圆角
    private int textBg = R.color.color_478cf6; //文字背景颜色
    /**
     * When true, setData re-runs init and, once the view has been drawn, requests a redraw and a
     * new layout.
     */
    private boolean isRefresh = true;


    public MyRadar(Context context) {
        this(context, null);
    }

    public MyRadar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MyRadar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paints must exist before any setter such as setMainPaintColor touches them.
        init();
    }

    /**
     * A wrap_content side (AT_MOST) gets a fixed size from sp2px, so it grows with the font scale:
     * 300 by 300 when both sides wrap, 250 for a single wrapping side. When neither side is
     * AT_MOST, the size set by super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        //warp_content 使用的大小需要自己设定一个值
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(sp2px(300), sp2px(300));
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(sp2px(250), heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, sp2px(250));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //取出最小的值 mw为半径
        int mw = Math.min(h, w) / 2;
        // Example: a 600 by 400 view gives mw 200, radius 130 and centre (300, 200), leaving 35
        // percent of the half-size outside the web for the labels.
        radius = mw * 0.65f;  //雷达界面占view大小
        centerX = w / 2;
        centerY = h / 2;
        //刷新
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 初始化画笔
     */
    private void init() {
        /* 蜘蛛网 */
        if (null == radarPaint) {
            // Each paint is created once and then reset to its defaults, so a later init from
            // setData overwrites colours set through the colour setters.
            radarPaint = new Paint();
        }
        radarPaint.setAntiAlias(true);
        radarPaint.setColor(Color.GRAY);
        radarPaint.setStyle(Paint.Style.STROKE);
        /* 数据层 */
        if (null == valuePaint) {
            valuePaint = new Paint();
        }
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(Color.BLUE);

        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        /* 文字 */
        if (null == textPaint) {
            textPaint = new TextPaint();
        }
        textPaint.setTextSize(sp2px(13));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // textColor is a resource id, so setTextColor takes effect only at the next init.
        textPaint.setColor(getResources().getColor(textColor));
    }

    /**
     * The web is drawn first, so the labels and series outlines are painted over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        this.canvas = canvas;
        postInvalidate();
        /* 画多边形蜘蛛网 */
        drawHexagon(canvas);

        /* 画标题 */
        drawText(canvas);

        // 画数据层多边形
        drawRegion(canvas);
    }


    /**
     * 画多边形区域,即数据
     *
     * @param canvas canvas上画
     */
    private void drawRegion(Canvas canvas) {

        // lineColors must hold at least data.size() ids, otherwise get(j) throws.
        for (int j = 0; j < data.size(); j++) {

            List<Integer> dataBeans = this.data.get(j);

            Path path = new Path();

            // Each series gets a fresh paint whose colour comes from lineColors.get(j).
            valuePaint = new Paint();
            valuePaint.setAntiAlias(true);
            valuePaint.setColor(getResources().getColor(lineColors.get(j)));

            valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            valuePaint.setStrokeWidth(2.5f);
            for (int i = 0; i < count; i++) {
                // Scales the value to the outer radius: with radius 130 and maxValue 120, a value
                // of 60 gives r 65. An Integer divided by a float is float division, so nothing is
                // truncated.
                float r = (float) (radius * (dataBeans.get(i) / maxValue));
                // sin for x and minus cos for y put axis 0 straight up and step clockwise on
                // screen, because y grows downward.
                float radarX = (float) (centerX + r * Math.sin(angle * i));
                float radarY = (float) (centerY - r * Math.cos(angle * i));
                if (i == 0) {
                    path.moveTo(radarX, radarY);
                } else {
                    path.lineTo(radarX, radarY);
                }
                // 绘制小圆点
                canvas.drawCircle(radarX, radarY, 10, valuePaint);
            }
            path.close(); // 闭合
            // The dots above used FILL_AND_STROKE; the outline is drawn stroke-only, so the series
            // area is not filled.
            valuePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, valuePaint);

            valuePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, valuePaint);
        }
    }

    /**
     * 多边形蜘蛛网
     *
     */

    private void drawHexagon(Canvas canvas) {

        Path path = new Path();

        // There are as many rings as axes: radius 130 with 5 axes gives rings at 26, 52, 78, 104
        // and 130.
        float r = radius / count; // 短半径

        // i counts down from count, so the outermost ring is drawn first.
        for (int i = count; i > 0; i--) // 中心为起点往外画
        {
            float currentR = r * i;
            // One path serves every ring and spoke, so it is reset before each.
            path.reset();
            for (int j = 0; j < count; j++) {
                float x = (float) (centerX + currentR * Math.sin(angle * j));
                float y = (float) (centerY - currentR * Math.cos(angle * j));
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, radarPaint);
        }

        for (int i = 0; i < count; i++) // 画网格间的直线
        {
            path.reset();
            // Each spoke runs from the centre to the outer-ring vertex of its axis.
            path.moveTo(centerX, centerY);

            float x = (float) (centerX + radius * Math.sin(angle * i));
            float y = (float) (centerY - radius * Math.cos(angle * i));

            path.lineTo(x, y);
            canvas.drawPath(path, radarPaint);
        }
    }

    /**
     * Only ACTION_DOWN is tested, so a tap is reported on touch-down. The first box containing the
     * point wins, and the event still goes on to View's default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            Log.i("wxy", "onTouchEvent: " + x + "==" + y);
            for (int i = 0; i < pointBeans.size(); i++) {

                // 左边 底部
                PointBean pointBean = pointBeans.get(i);

                float pointx = pointBean.getPointx();
                float pointy = pointBean.getPointy();
                float forntPointx = pointBean.getForntPointx();
                float frontPointy = pointBean.getFrontPointy();

                Log.i("wxy", "onTouchEvent: " + pointx + "==" + forntPointx + "====" + pointy + "===" + frontPointy);

                // Box edges as stored by drawText: pointx is the left edge, forntPointx the right,
                // frontPointy the top and pointy the bottom.
                if (x >= pointx && x <= forntPointx && y >= frontPointy && y <= pointy) {

                    if (null != onTextClick) {
                        onTextClick.click(i);
                    }
                    break;
                }

            }

        }
        return super.onTouchEvent(event);
    }

    /**
     * Receives the index into titles of the tapped label.
     */
    public interface OnTextClickLinstener {

        public void click(int position);
    }

    private OnTextClickLinstener onTextClick;

    public void setOnTextClick(OnTextClickLinstener onTextClick) {
        this.onTextClick = onTextClick;
    }

    /**
     * Each title starts on the outer ring at its axis angle and is moved outward by its measured
     * bounds. Side labels move 18dp away from their vertex, and labels on the vertical axis are
     * centred. Those labels shift up or down by the text height plus 13dp, and any label below the
     * centre drops by the same amount.
     */
    private void drawText(Canvas canvas) {
        // 当前文字所在的角度
        double startAngle = Math.PI * 0;
        // The boxes are rebuilt from scratch so their indices stay aligned with titles.
        pointBeans.clear();

        for (int i = 0; i < titles.size(); i++) {
            // Same formula as the web vertices, taken on the outer radius.
            Point point = new Point((float) (centerX + radius * Math.sin(startAngle)),
                    (float) (centerY - radius * Math.cos(startAngle)));

            //绘制文字的背景
            Rect rect = new Rect();
            RectF rectF = new RectF();

            textPaint.getTextBounds(titles.get(i), 0, titles.get(i).length(), rect);// 文字的边框
            /* 根据文字在圆心的哪一侧来设置文本位置 */
            if (point.x == centerX) {
                // An exact float match with centerX, which holds at least for the first title at
                // angle 0.
                point.x = point.x - rect.width() / 2;

                if (point.y > centerY) {

                    point.y = point.y + rect.height() + dp2px(13);
                } else {
                    point.y = point.y - rect.height() - dp2px(13);
                }
            } else if (point.x < centerX) {
                // A left-side label ends 18dp short of its vertex. At or above the centre it keeps
                // the vertex y as its baseline.
                point.x = point.x - rect.width() - dp2px(18);

                if (point.y > centerY) {

                    point.y = point.y + rect.height() + dp2px(13);
                }
            } else if (point.x > centerX) {

                point.x = point.x + dp2px(18);

                if (point.y > centerY) {

                    point.y = point.y + rect.height() + dp2px(13);
                }
            }

            // The background mixes units: horizontally from 12dp left of the text to 10dp past its
            // right end, vertically between 54px above the baseline and the text height minus 10px
            // below it.
            rectF.set((int) point.x - dp2px(12), (int) (point.y + rect.height() - 10), (int) (point.x + rect.width() + dp2px(10)), (int) point.y - 54);
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(textBg));


            canvas.drawRoundRect(rectF, text_radius, text_radius, paint);

        // The baseline sits at point.y, with the text nudged 2dp left.
        canvas.drawText(titles.get(i), point.x - dp2px(2), point.y, textPaint);

            // The hit box is stored as left, bottom, right, top: from 10dp left of the text to 8dp
            // past its right end, and from 6px below the baseline to the text height plus 6px
            // above it.
            pointBeans.add(new PointBean(point.x

                    - dp2px(10), point.y + 6, point.x + rect.width() + dp2px(8), point.y - rect.height() - 6));
            // The angle advances even before setData has run, using the five-axis default.
            startAngle += angle;
        }
    }

    /**
     * A raw List: drawText reads its elements as Strings. No redraw is requested here.
     */
    public void setTitles(List titles) {
        this.titles = titles;
    }

    /**
     * data.get(0) throws on an empty list, and an empty first series gives count 0. Example: five
     * values per series give count 5 and an angle of 72 degrees.
     */
    public void setData(List<List<Integer>> data) {
        this.count = data.get(0).size();
        this.angle = (float) (2 * Math.PI / count);
        this.data = data;
        // init resets the paints, so colours set through setMainPaintColor or setTextPaintColor
        // before this call are replaced and textColor is applied again.
        if (isRefresh) init();
        // Before the first draw, canvas is null and nothing is requested; the first onDraw then
        // picks up the data.
        if (isRefresh && canvas != null) {
            invalidate();
            postInvalidate();
            requestLayout();
        }

    }


    public List<Integer> getLineColors() {
        return lineColors;
    }

    /**
     * Should be set before the next draw so that each series finds its colour.
     */
    public void setLineColors(List<Integer> lineColors) {
        this.lineColors = lineColors;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Every plotted radius is divided by this value, so zero gives infinite or NaN coordinates.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 设置字体颜色
     *
     * @param color 颜色
     */
    public void setTextPaintColor(int color) {
        // Takes a colour value rather than a resource id, and lasts only until init runs again.
        textPaint.setColor(color);
    }

    /**
     * 设置数据层多边形颜色
     *
     * @param color 颜色
     */
    public void setValuePaintColor(int color) {
        valuePaint.setColor(color);
    }

    /**
     * 设置主色调
     *
     * @param color 颜色
     */
    public void setMainPaintColor(int color) {
        // Lasts until the next init from setData sets the web back to gray.
        radarPaint.setColor(color);
    }

    public boolean isShowTextBgColor() {
        return isShowTextBgColor;
    }

    public void setShowTextBgColor(boolean showTextBgColor) {
        isShowTextBgColor = showTextBgColor;
    }

    /**
     * A label's hit box, with edges as filled by drawText.
     */
    class PointBean {

        float forntPointx;
        float frontPointy;

        public PointBean(float pointx, float pointy, float forntPointx, float frontPointy) {
            this.pointx = pointx;
            this.pointy = pointy;
            this.forntPointx = forntPointx;
            this.frontPointy = frontPointy;
        }

        public float getForntPointx() {
            return forntPointx;
        }

        public void setForntPointx(float forntPointx) {
            this.forntPointx = forntPointx;
        }

        public float getFrontPointy() {
            return frontPointy;
        }

        public void setFrontPointy(float frontPointy) {
            this.frontPointy = frontPointy;
        }

        float pointx;

        /**
         * Leaves the right and top edges at 0.
         */
        public PointBean(float pointx, float pointy) {
            this.pointx = pointx;
            this.pointy = pointy;
        }

        public float getPointx() {
            return pointx;
        }

        public void setPointx(float pointx) {
            this.pointx = pointx;
        }

        float pointy;


        public float getPointy() {
            return pointy;
        }

        public void setPointy(float pointy) {
            this.pointy = pointy;
        }
    }

    /**
     * Mutable, so drawText can shift a label's anchor in place.
     */
    class Point {
        float x;
        float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextBg() {
        return textBg;
    }

    /**
     * A colour resource id, resolved again on every draw.
     */
    public void setTextBg(int textBg) {
        this.textBg = textBg;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Replaced by the next onSizeChanged, and no redraw is requested here.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Truncates toward zero: at density 3, dp2px(13) returns 39.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Scales with both the screen density and the user's font size setting.
     */
    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
