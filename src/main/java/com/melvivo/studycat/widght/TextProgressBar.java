/*
 * Draws white percentage labels over a ProgressBar split into three segments: primary progress,
 * the part between primary and secondary, and the rest up to max. setProgress and
 * setSecondaryProgress store the raw value and re-run onSizeChanged, which clamps both to 0..max,
 * hands them to the parent and recomputes the scales and label strings. onDraw only reads those
 * fields and centres each label in its segment. With max 100, progress 30 and secondary 70 the
 * labels read 30%, 40% and 30%.
 */
package com.melvivo.studycat.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 文字的进度条
 */
public class TextProgressBar extends ProgressBar
{
    private Paint mPaint;
    /**
     * Built in onSizeChanged, so they are null until it has run.
     */
    private String text_first, text_sencond, text_third;
    /**
     * 第一段进度
     */
    private int firstProgress;
    /**
     * 第二段进度
     */
    private int sencondProgress;
    /**
     * 第一段进度条比例
     */
    private float firstScale;
    /**
     * 第一段进度条+第二段进度条比例
     */
    private float sencondScale;

    public TextProgressBar(Context context)
    {
        super(context);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void initPaint()
    {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(sp2px(16));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The view is hidden when max is 0, but drawing continues in this pass.
        if (getMax() == 0)
        {
            setVisibility(View.GONE);
        }
        //-------------------------------------文字显示----------------------------------------
        Rect rect = new Rect();
        //获取第一段文字宽度
        mPaint.getTextBounds(text_first, 0, text_first.length(), rect);
        //y
        int mY_One = getHeight() / 2 - rect.centerY();
        int mX_second;

        // Width to the right of the first segment, e.g. 500 px at scale 0.3 gives 350.
        float mNoSencondProgress = getWidth() - getWidth() * firstScale;

        if (firstProgress == 0)
        {
            //如果第一段的进度条为0，就不显示第一段进度条文字
        } else
        {
            //第一段进度条
            //获取第一段x轴坐标
            int mX_First = (int) (getWidth() * firstScale - rect.width()) / 2;
            // The x centres the text in the first segment, e.g. (150 - text width) / 2 at 500 px
            // and 30%; the y takes the text bounds' centre off mid-height so the glyphs sit
            // vertically centred.
            canvas.drawText(text_first, mX_First, mY_One, mPaint);
        }
        // A full first segment leaves no room for other labels.
        if (firstProgress == getMax())
        {
            //如果第一段进度条为满进度，无需在绘制第二段进度条
        } else
            //第二段进度条
            if (sencondProgress == getMax())
            {
                //如果第二段进度条是第三段进度条，就用这种计算方式
                //获取文字宽度,这里以文本框宽度为高度
                mPaint.getTextBounds(text_sencond, 0, text_sencond.length(), rect);
                // Secondary at max means no third segment, so the second label is centred in all
                // the width after the first segment.
                mX_second = (int) (mNoSencondProgress - rect.width()) / 2 + (int) (getWidth() * firstScale);
                //如果第二段，就一段文字
                canvas.drawText(text_sencond, mX_second, mY_One, mPaint);

            } else
            {
                //如果是两段都有的进度
                if (firstProgress <= sencondProgress)
                {
                    //第二段的宽度
                    float mSencondProgress = getWidth() * sencondScale - getWidth() * firstScale;
                    //如果第二段进度为0，就放弃绘制第二段进度
                    if (sencondProgress != 0)
                    {
                        //获取文字宽度,这里以文本框宽度为高度
                        mPaint.getTextBounds(text_sencond, 0, text_sencond.length(), rect);
                        //获取第二段x轴坐标
                        mX_second = (int) (mSencondProgress - rect.width()) / 2 + (int) (getWidth() * firstScale);
                        // With 500 px, 30% and 70%, the second segment is 200 px wide and starts
                        // at 150, so the label is centred between 150 and 350.
                        canvas.drawText(text_sencond, mX_second, mY_One, mPaint);
                    }
                    // 第三段进度条
                    //获取文字宽度,这里以文本框宽度为高度
                    mPaint.getTextBounds(text_third, 0, text_third.length(), rect);
                    //获取第三段x轴坐标
                    int mX_Third = (int) (mNoSencondProgress - mSencondProgress - rect.width()) / 2
                            + (int) (getWidth() * firstScale) + (int) mSencondProgress;
                    // The third label is centred in what lies after the second segment, 150 px
                    // from 350 in the example.
                    canvas.drawText(text_third, mX_Third, mY_One, mPaint);
                } else
                {
                    //如果第一段进度大于了第二段，就只绘制第一段和第三段
                    // 第三段进度条
                    //获取文字宽度,这里以文本框宽度为高度
                    mPaint.getTextBounds(text_third, 0, text_third.length(), rect);
                    //获取第三段x轴坐标
                    int mX_Third = (int) (mNoSencondProgress - rect.width()) / 2 + (int) (getWidth() * firstScale);
                    // Secondary below primary is covered, so only the remainder after the first
                    // segment gets a label, computed from max minus primary.
                    canvas.drawText(text_third, mX_Third, mY_One, mPaint);
                }

            }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        //当大小改变时，判断一下3个值的大小范围，防止越界
        if (firstProgress > getMax())
        {
            // Clamping keeps the scales within 0..1 and the labels within 0%..100%.
            firstProgress = getMax();
        } else if (firstProgress < 0)
        {
            firstProgress = 0;
        }
        if (sencondProgress > getMax())
        {
            sencondProgress = getMax();
        } else if (sencondProgress < 0)
        {
            sencondProgress = 0;
        }
        // The parent's setters are called through super because the overrides here call
        // onSizeChanged again.
        super.setProgress(firstProgress);
        super.setSecondaryProgress(sencondProgress);
        //第一段进度条即正确百分比
        firstScale = firstProgress / (float) getMax();
        text_first = Math.round(firstScale * 100) + "%";
        sencondScale = sencondProgress / (float) getMax();
        // Negative when primary exceeds secondary, but onDraw does not draw this label in that
        // case.
        text_sencond = Math.round((sencondProgress - firstProgress) / (float) getMax() * 100) + "%";
        // 第二段进度大于第一段
        if (firstProgress <= sencondProgress)
        {
            text_third = Math.round((getMax() - sencondProgress) / (float) getMax() * 100) + "%";
        } else
        {
            text_third = Math.round((getMax() - firstProgress) / (float) getMax() * 100) + "%";
        }
    }

    @Override
    public void setSecondaryProgress(int secondaryProgress)
    {
        // The parent's secondary progress, the scales and the labels are set in onSizeChanged.
        this.sencondProgress = secondaryProgress;
        // Recomputes with the current size, which itself is unchanged.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        postInvalidate();
    }

    @Override
    public void setProgress(int progress)
    {
        this.firstProgress = progress;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        postInvalidate();
    }

    /**
     * @param spValue sp值
     * @return int px值
     * @Description 将sp值转换为px值
     */

    public int sp2px(float spValue)
    {
        final float fontScale = getContext().getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 16 sp at scaledDensity
        // 2.2 gives 35.7, then 35.
        return (int) (spValue * fontScale + 0.5f);
    }
}
