/*
 * Draws a radar chart as a square custom view and reports which axis label the user taps.
 * Measuring fixes the center, the ring spacing and the angle between axes, so setTitleArray must
 * run before the first measure pass. Drawing then strokes four nested polygons, and on the
 * outermost ring it adds spokes, the labels on rounded backgrounds, and three score polygons. The
 * scores come from setScoreArray, and each of its arrays needs at least as many entries as there
 * are titles. Each label's tap rectangle is stored while drawing, and onTouchEvent hit-tests those
 * rectangles to call the listener with an index.
 */
package com.melvivo.studycat.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.melvivo.studycat.R;

import java.util.ArrayList;

public class RadarView extends View {
    private Paint netPaint, dashPaint, textPaint, regionPaint,regionPaint2,regionPaint3;
    private Path netPath, dashPath, regionPath,regionPath2,regionPath3;
    /**
     * Tap rectangles for the labels, appended in title order by drawText on every pass over the
     * outer ring, and read by onTouchEvent.
     */
    private ArrayList<PointBean> pointBeans;
    private float centerX, centerY;
    /**
     * Ring spacing in pixels, set in onMeasure. Ring k (counting from 0) is drawn at (k + 1) times
     * this value.
     */
    private int radius;
    /**
     * Angle in radians between neighbouring axes, derived from the title count.
     */
    private double perAngle;
    private String[] titleArray;
    private int [] scoreArray;
    private int[] scoreArray2;
    private int[] scoreArray3;
    /**
     * These colour fields hold resource ids, which init resolves to colour values through
     * getResources().getColor.
     */
    private int textColor = R.color.white;
    private int text_radius = 20;
    private int textBg = R.color.color_478cf6;
    private int regionColor = R.color.color_fcc500;
    private int regionColor2 = R.color.color_10da71;
    private int regionColor3 = R.color.color_478cf6;
    /**
     * Number of concentric rings. Only the last ring gets labels, spokes and score regions.
     */
    private int layerCount = 4;
    private OnTextClickLinstener onTextClick;


    public RadarView(Context context) {
        super(context);
        pointBeans = new ArrayList<>();
        init();
    }


    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointBeans = new ArrayList<>();
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Uses the measured width for both sides, so the view is always square and the height spec
        // is ignored.
        setMeasuredDimension(width, width);
        //获取中心点坐标
        centerX = width / 2;
        centerY = width / 2;
        //获取半径
        radius = width / 13;
        //计算每个角度
        perAngle = degree2Radian();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        //设置雷达图画笔颜色为灰色,抗锯齿,画空心,线的粗细为2
        netPaint = new Paint();
        netPaint.setColor(Color.parseColor("#CCCCCC"));
        netPaint.setAntiAlias(true);
        netPaint.setStyle(Paint.Style.STROKE);
        netPaint.setStrokeWidth(2);
        //设置辅助线画笔颜色为灰色,抗锯齿,画空心,线的粗细为2
        dashPaint = new Paint();
        dashPaint.setColor(Color.parseColor("#CCCCCC"));
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(2);
        //设置文本的颜色
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(textColor));
        //设置文字的大小
        textPaint.setTextSize(40);
        //设置区域画笔颜色,抗锯齿,画空心,设置线条的粗细为5
        regionPaint = new Paint();
        regionPaint.setColor(getResources().getColor(regionColor));
        regionPaint.setAntiAlias(true);
        //设置图表样式为描边
        regionPaint.setStyle(Paint.Style.STROKE);
        regionPaint.setStrokeWidth(5);

        regionPaint2 = new Paint();
        regionPaint2.setColor(getResources().getColor(regionColor2));
        regionPaint2.setAntiAlias(true);
        //设置图表样式为描边
        regionPaint2.setStyle(Paint.Style.STROKE);
        regionPaint2.setStrokeWidth(5);

        regionPaint3 = new Paint();
        regionPaint3.setColor(getResources().getColor(regionColor3));
        regionPaint3.setAntiAlias(true);
        //设置图表样式为描边
        regionPaint3.setStyle(Paint.Style.STROKE);
        regionPaint3.setStrokeWidth(5);
        //创建雷达图路径,中心点的,实际数据值
        netPath = new Path();
        dashPath = new Path();
        regionPath = new Path();
        regionPath2 = new Path();
        regionPath3 = new Path();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取半径
        float radius = this.radius;
        //调用画多边形的方法
        for (int i = 0; i < layerCount; i++) {
            // The local radius grows by one spacing per layer, giving rings of 1x, 2x, 3x and 4x
            // the base spacing.
            drawPolygon(canvas, radius, i);
            radius += this.radius;
        }
    }

    /**
     * 弧度
     * 正常情况下计算角度的方式: (2*pi/title.length)
     * Math.cos()这些方法里面传递的参数是弧度
     *
     * @return
     */
    private double degree2Radian() {
        // With five titles this gives 2π/5 ≈ 1.2566 rad, which is 72 degrees between axes.
        return 2 * Math.PI / (double) titleArray.length;
    }

    /**
     * 画多边形
     *
     * @param canvas
     * @param radius
     * @param i
     */
    private void drawPolygon(Canvas canvas, float radius, int i) {
        double angle = 0;
        /*
         * 最外层时画文字和区域,并从各顶点画辅助线连接到中心点
         */
        if (i == layerCount - 1) {
            // Each spoke is a separate segment. Moving back to the center before every lineTo
            // keeps the spokes from joining into one polyline.
            dashPath.moveTo(centerX, centerY);
            drawText(canvas, radius);
            drawRegion(canvas, radius);
        }
        for (int j = 0; j < titleArray.length; j++) {
            Point point = createPoint(radius, angle);
            // The first vertex starts a new subpath and later ones connect to it. The close below
            // then joins the last vertex back to the first.
            if (j == 0) {
                netPath.moveTo(point.x, point.y);
            } else {
                netPath.lineTo(point.x, point.y);
            }
            if (i == layerCount - 1) {
                dashPath.lineTo(point.x, point.y);
                dashPath.moveTo(centerX, centerY);
            }
            angle += perAngle;
        }
        // 封闭路径,把线与第一个顶点连接起来
        netPath.close();
        canvas.drawPath(netPath, netPaint);
        canvas.drawPath(dashPath, dashPaint);
        canvas.drawPath(regionPath, regionPaint);
    }

    public void setOnTextClick(OnTextClickLinstener onTextClick) {
        this.onTextClick = onTextClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press is tested, so a tap registers as soon as the finger goes down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            Log.i("wxy", "onTouchEvent: "+x+"=="+y);
            for (int i = 0; i < pointBeans.size(); i++) {
                PointBean pointBean = pointBeans.get(i);
                float pointx = pointBean.getPointx();
                float pointy = pointBean.getPointy();
                float forntPointx = pointBean.getForntPointx();
                float frontPointy = pointBean.getFrontPointy();
                Log.i("wxy", "onTouchEvent: "+pointx+"=="+forntPointx+"===="+pointy+"==="+frontPointy);
                // The label box is inclusive on all sides. pointx and forntPointx are its left and
                // right edges, and frontPointy and pointy are its top and bottom in screen
                // coordinates, where y grows downward.
                if (x>=pointx&&x<=forntPointx&&y>=frontPointy&&y<=pointy){
                    if (onTextClick != null) {
                        onTextClick.click(i);
                    }
                    // Stops at the first match, so with overlapping boxes the earliest stored
                    // label wins.
                    break;
                }
            }
        }
        // The result is left to the default handling, so the view does not itself claim the
        // gesture.
        return super.onTouchEvent(event);
    }

    /**
     * 画文字
     *
     * @param canvas
     * @param radius
     */
    private void drawText(Canvas canvas, float radius) {
        double angle = 0;
        // 绘制每个标题文字
        for (int i = 0; i < titleArray.length; i++) {
            // Labels are placed 50 px outside the ring passed in, measured along the same axis as
            // its vertex.
            Point point = createPoint(radius + 50, angle);
            //使用一个矩形来表示文字，可以获取到文字的宽和高
            Rect bounds = new Rect();
            RectF rect = new RectF();
            textPaint.getTextBounds(titleArray[i], 0, titleArray[i].length(), bounds);
            //添加适配
            /*
             * 通过坐标判断文字所在的象限位置
             */
            if (point.x == centerX) {
                point.x -= bounds.width() / 2;
                if (point.y > centerY) {
                    // Text is drawn from its baseline, so labels below the center are pushed down
                    // by their height, plus 18 px for the centred one, to keep them clear of the
                    // polygon.
                    point.y += (bounds.height() + 18);
                }
            } else if (point.x < centerX) {
                //在左边
                point.x -= bounds.width();
                if (point.y > centerY) {
                    point.y += (bounds.height());
                }
            } else if (point.x > centerX) {
                //在右边
                if (point.y > centerY) {
                    //在右下方
                    point.y += bounds.height();
                }
            }
            //判断text长度给背景的长度
            float left = point.x;
            float top = point.y;
            // The background extends 12 dp left and 10 dp right of the text. Vertically it runs
            // from 54 px above the baseline to the text height minus 10 px below it.
            rect.set((float) (((int) point.x) - dip2px(getContext(), 12)), (float) ((int) (point.y + bounds.height() - 10F)), (float) ((int) (point.x + bounds.width() + dip2px(getContext(), 10))), (float) ((int) point.y - 54));
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(textBg));
            canvas.drawRoundRect(rect,  text_radius, text_radius, paint);
            canvas.drawText(titleArray[i], point.x, point.y, textPaint);
            // The tap box is a little tighter than the drawn background: 10 dp left, 8 dp right of
            // the text, 6 px above the baseline, and text height plus 6 px below it.
            PointBean bean = new PointBean(point.x-dip2px(getContext(),10), point.y + bounds.height() + 6, point.x + bounds.width() + dip2px(getContext(),8), point.y - 6);
            pointBeans.add(bean);
            angle += perAngle;
        }
    }

    /**
     * Converts density-independent pixels to pixels with rounding. At density 3.0, 12 dp gives 12
     * × 3 + 0.5 = 36.5, which truncates to 36.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 画区域
     *
     * @param canvas
     * @param radius
     */
    private void drawRegion(Canvas canvas, float radius) {
        float angle = 0;
        // Resetting the paths keeps each redraw from stacking onto the previous shapes.
        regionPath.reset();
        regionPath2.reset();
        regionPath3.reset();
        for (int i = 0; i < titleArray.length; i++) {
            // Scores are treated as percentages of the outer radius. A score of 80 on a 400 px
            // ring puts the vertex 320 px from the center, and 0 puts it at the center.
            float end = ((float) scoreArray[i] * radius / 100F);
            Point point = createPoint(end, angle);
            if (i == 0) {
                regionPath.moveTo(point.x, point.y);
            } else {
                regionPath.lineTo(point.x, point.y);
            }
            angle += perAngle;
        }

        for (int i = 0; i < titleArray.length; i++) {
            float end = ((float) scoreArray2[i] * radius / 100F);
            // angle is not reset between loops, so this loop starts at a full turn (n × perAngle =
            // 2π), which lands on the same axes as the first loop.
            Point point = createPoint(end, angle);
            if (i == 0) {
                regionPath2.moveTo(point.x, point.y);
            } else {
                regionPath2.lineTo(point.x, point.y);
            }
            angle += perAngle;
        }
        for (int i = 0; i < titleArray.length; i++) {
            float end = ((float) scoreArray3[i] * radius / 100F);
            Point point = createPoint(end, angle);
            if (i == 0) {
                regionPath3.moveTo(point.x, point.y);
            } else {
                regionPath3.lineTo(point.x, point.y);
            }
            angle += perAngle;
        }
        // Closing each path joins its last axis back to the first, forming the polygon outline.
        regionPath.close();
        regionPath2.close();
        regionPath3.close();
        canvas.drawPath(regionPath, regionPaint);
        canvas.drawPath(regionPath2, regionPaint2);
        canvas.drawPath(regionPath3, regionPaint3);
    }

    /**
     * Stores the array without triggering layout or redraw, so it must be called before the view
     * is measured.
     */
    public void setTitleArray(String[] titleArray) {
        this.titleArray = titleArray;
    }

    /**
     * All three arrays are indexed by title position, so each must be at least as long as the
     * title array. The invalidate schedules a redraw with the new values.
     */
    public void setScoreArray(int[] scoreArray,int[] scoreArray2,int[] scoreArray3) {
        this.scoreArray = scoreArray;
        this.scoreArray2 = scoreArray2;
        this.scoreArray3 = scoreArray3;
        invalidate();
    }

    private Point createPoint(float end, double angle) {
        // Angle 0 points straight up from the center, and x grows with sin, so increasing angles
        // move clockwise on screen.
        return new Point((float) (centerX + Math.sin(angle) * end), (float) (centerY - end * Math.cos(angle)));
    }

    public interface OnTextClickLinstener {
        void click(int position);
    }

    class Point {
        float x;
        float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Holds one label's tap rectangle. pointx is the left edge, forntPointx the right edge,
     * frontPointy the top edge and pointy the bottom edge.
     */
    class PointBean {
        float pointx;
        float pointy,forntPointx,frontPointy;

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

        public PointBean(float pointx, float pointy, float forntPointx, float frontPointy) {
            this.pointx = pointx;
            this.pointy = pointy;
            this.forntPointx = forntPointx;
            this.frontPointy = frontPointy;
        }

        /**
         * This constructor leaves forntPointx and frontPointy at 0, so a box built with it only
         * matches taps whose x equals pointx and whose y falls between 0 and pointy.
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

        public float getPointy() {
            return pointy;
        }

        public void setPointy(float pointy) {
            this.pointy = pointy;
        }
    }
}
