/*
 * Stand-in for the chart library that the first commit vendored under view.charting and left out:
 * a plain bar chart. It draws one bar an entry, the x labels below and the values above the bars,
 * scaled to the largest value, each text inside the view and only where it overlaps none drawn before it;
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
     * A text centred on x and kept inside the view, drawn only where it keeps a gap of a quarter of a text height
     * (a space) to each text drawn before it: one that would overlap them is skipped.
     */
    private void drawText(Canvas canvas, List<RectF> drawn, String s, float x, float y) {
        float half = textPaint.measureText(s) / 2;
        float gap = textPaint.getTextSize() / 8;
        x = Math.max(half, Math.min(getWidth() - half, x));
        RectF box = new RectF(x - half - gap, y - textPaint.getTextSize(), x + half + gap, y);
        for (RectF other : drawn) {
            if (RectF.intersects(other, box)) {
                return;
            }
        }
        drawn.add(box);
        canvas.drawText(s, x, y, textPaint);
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
        for (int i = 0; i < data.getXVals().size(); i++) {
            drawText(canvas, drawn, data.getXVals().get(i), slot * i + slot / 2, xLabels.getPosition() == XLabels.XLabelPosition.TOP ? text : getHeight() - text / 3);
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
