/*
 * Stand-in for the chart library that the first commit vendored under view.charting and left out:
 * a plain bar chart. It draws one bar an entry, the x labels below (at one even step that fits, counted back from
 * the last) and the values above the bars, scaled to the largest value, each text inside the view and only where
 * it overlaps none drawn before it;
 * it draws no 3D, zoom, legend, description or y axis.
 * Only what SportRecordChartActivity calls.
 */
package com.callelia.fitness.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.callelia.fitness.view.charting.data.ChartData;
import com.callelia.fitness.view.charting.data.DataSet;
import com.callelia.fitness.view.charting.data.Entry;
import com.callelia.fitness.view.charting.utils.ColorTemplate;
import com.callelia.fitness.view.charting.utils.XLabels;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XLabels xLabels = new XLabels();
    private ColorTemplate colorTemplate = new ColorTemplate();
    private ChartData data;
    private int maxVisibleValueCount = 100;
    private int valueDigits;
    private float barSpace = 15f;
    private String unit = "";

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(ChartData data) {
        this.data = data;
    }

    public ChartData getData() {
        return data;
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public void setColorTemplate(ColorTemplate colorTemplate) {
        this.colorTemplate = colorTemplate;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setValueDigits(int digits) {
        this.valueDigits = digits;
    }

    public void set3DEnabled(boolean enabled) {
    }

    public void setYLabelCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /** The room between two bars, in percent of a bar's slot. */
    public void setBarSpace(float percent) {
        this.barSpace = percent;
    }

    public void setYLabelTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setXLabelTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setValueTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setDescription(String description) {
    }

    public void setDrawLegend(boolean drawLegend) {
    }

    /** The value as the chart writes it: valueDigits decimals and the unit. */
    private String formatValue(float value) {
        return new BigDecimal(value).setScale(valueDigits, RoundingMode.HALF_UP).toPlainString() + unit;
    }

    /**
     * The box of a text centred on x and kept inside the view, with an eighth of a text height on each side, so
     * that two texts clear of each other keep a quarter of a text height (a space) between them.
     */
    private RectF box(String s, float x, float y) {
        float half = textPaint.measureText(s) / 2;
        float gap = textPaint.getTextSize() / 8;
        x = Math.max(half, Math.min(getWidth() - half, x));
        return new RectF(x - half - gap, y - textPaint.getTextSize(), x + half + gap, y);
    }

    /** A text drawn in its box, only where the box overlaps none drawn before it: one that would is skipped. */
    private void drawText(Canvas canvas, List<RectF> drawn, String s, float x, float y) {
        RectF box = box(s, x, y);
        for (RectF other : drawn) {
            if (RectF.intersects(other, box)) {
                return;
            }
        }
        drawn.add(box);
        canvas.drawText(s, box.centerX(), y, textPaint);
    }

    /** The first x label drawn at this step: the labels are counted back from the last one, step by step. */
    private int firstLabel(int step) {
        return (data.getXVals().size() - 1) % step;
    }

    /** Whether the x labels at this step, counted back from the last, stand clear of each other. */
    private boolean labelsFit(int step, float slot, float y) {
        RectF before = null;
        for (int i = firstLabel(step); i < data.getXVals().size(); i += step) {
            RectF box = box(data.getXVals().get(i), slot * i + slot / 2, y);
            if (before != null && RectF.intersects(before, box)) {
                return false;
            }
            before = box;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        float text = textPaint.getTextSize();
        float top = text * 1.5f;
        float bottom = getHeight() - text * 1.5f;
        float slot = (float) getWidth() / data.getXVals().size();
        float max = 0;
        int count = 0;
        for (DataSet set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
                count++;
            }
        }
        List<RectF> drawn = new ArrayList<>();
        float labelY = xLabels.getPosition() == XLabels.XLabelPosition.TOP ? text : getHeight() - text / 3;
        int step = 1; // the labels at one even step, the smallest that fits, reaching the last
        while (step < data.getXVals().size() && !labelsFit(step, slot, labelY)) {
            step++;
        }
        for (int i = firstLabel(step); i < data.getXVals().size(); i += step) {
            drawText(canvas, drawn, data.getXVals().get(i), slot * i + slot / 2, labelY);
        }
        for (int s = 0; s < data.getDataSets().size(); s++) {
            for (Entry e : data.getDataSets().get(s).getYVals()) {
                float height = max <= 0 ? 0 : (bottom - top) * e.getVal() / max;
                float left = slot * e.getXIndex() + slot * barSpace / 200f;
                float right = slot * (e.getXIndex() + 1) - slot * barSpace / 200f;
                barPaint.setColor(colorTemplate.getColor(s, e.getXIndex()));
                canvas.drawRect(left, bottom - height, right, bottom, barPaint);
                if (count <= maxVisibleValueCount) {
                    drawText(canvas, drawn, formatValue(e.getVal()), (left + right) / 2, bottom - height - text / 3);
                }
            }
        }
    }
}
