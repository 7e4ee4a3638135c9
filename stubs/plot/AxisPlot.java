// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package plot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import chart.bar.ChartModel;
import chart.bar.ChartRenderer;
import geometry.Bounds;
import layout.BarAnchor;
import paint.PaintSpec;
import title.TitleText;

/**
 * Bars of series values over a domain (categories or time periods) against a value axis that
 * takes in zero. Each item has a slot along the domain, shared side by side by its series' bars,
 * each drawn through the renderer.
 */
public abstract class AxisPlot extends Plot {
    protected final Axis domainAxis;
    private final Axis valueAxis;
    private final PlotOrientation orientation;
    private final ChartRenderer renderer;
    private final List<PaintSpec> seriesPaints;

    /** Filled by load: names per series, then per item its label and slot (0 to 1). */
    protected String[] seriesNames;
    protected String[] itemLabels;
    protected double[] itemStarts;
    protected double[] itemEnds;
    /** Per series and item, the value or null. */
    protected Number[][] values;

    protected AxisPlot(PlotOrientation orientation, Axis domainAxis, Axis valueAxis,
                       ChartRenderer renderer, List<PaintSpec> seriesPaints) {
        this.orientation = orientation;
        this.domainAxis = domainAxis;
        this.valueAxis = valueAxis;
        this.renderer = renderer;
        this.seriesPaints = seriesPaints;
    }

    public Axis getValueAxis() {
        return valueAxis;
    }

    /** Reads the data into the arrays above. */
    protected abstract void load();

    @Override
    public Map<String, PaintSpec> getLegendItems() {
        load();
        Map<String, PaintSpec> items = new LinkedHashMap<>();
        for (int s = 0; s < seriesNames.length; s++)
            items.put(seriesNames[s], seriesPaints.get(s % seriesPaints.size()));
        return items;
    }

    @Override
    public void draw(Canvas canvas, RectF area, float u) {
        load();
        double lo = 0, hi = 0;
        for (Number[] series : values) {
            for (Number v : series) {
                if (v != null) {
                    lo = Math.min(lo, v.doubleValue());
                    hi = Math.max(hi, v.doubleValue());
                }
            }
        }
        if (hi == lo)
            hi = lo + 1;
        double step = niceStep((hi - lo) / 5);
        lo = Math.floor(lo / step) * step;
        hi = Math.ceil(hi / step) * step;

        boolean vertical = orientation == PlotOrientation.VERTICAL;
        Paint valueTicks = valueAxis.createTickLabelPaint(11 * u);
        Paint domainTicks = domainAxis.createTickLabelPaint(11 * u);
        float fh = valueTicks.getFontSpacing();
        NumberFormat nf = NumberFormat.getNumberInstance();

        // Room for the tick labels, and for half of one past the ends of the axes.
        RectF r = new RectF(area);
        r.bottom -= fh + 4 * u;
        int ticks = (int) Math.round((hi - lo) / step);
        float valueLabelWidth = 0;
        for (int k = 0; k <= ticks; k++)
            valueLabelWidth = Math.max(valueLabelWidth, valueTicks.measureText(nf.format(lo + k * step)));
        float domainLabelWidth = 0;
        for (String label : itemLabels)
            domainLabelWidth = Math.max(domainLabelWidth, domainTicks.measureText(label));
        domainLabelWidth = Math.min(domainLabelWidth, area.width() * 0.35f);
        if (vertical) {
            r.left += valueLabelWidth + 4 * u;
            r.top += fh / 2;
            r.right -= 4 * u;
        } else {
            r.left += domainLabelWidth + 4 * u;
            r.right -= valueLabelWidth / 2 + 4 * u;
        }
        if (r.width() <= 0 || r.height() <= 0)
            return;

        // Grid lines and value tick labels; the zero line in the tick label colour.
        Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
        grid.setStrokeWidth(u / 2);
        int gridColor = valueTicks.getColor() & 0xFFFFFF;
        for (int k = 0; k <= ticks; k++) {
            double v = lo + k * step;
            float pos = valuePos(v, lo, hi, r);
            grid.setColor(gridColor | (Math.abs(v) < step / 2 ? 0xFF000000 : 0x30000000));
            String text = nf.format(v);
            if (vertical) {
                canvas.drawLine(r.left, pos, r.right, pos, grid);
                valueTicks.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, r.left - 4 * u, pos + fh / 3, valueTicks);
            } else {
                canvas.drawLine(pos, r.top, pos, r.bottom, grid);
                valueTicks.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, pos, r.bottom + 4 * u - valueTicks.ascent(), valueTicks);
            }
        }

        drawBars(canvas, r, lo, hi, u);

        // Domain tick labels, skipping those that would overlap the one before.
        float last = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < itemLabels.length; i++) {
            float mid = domainPos((itemStarts[i] + itemEnds[i]) / 2, r);
            if (vertical) {
                float slot = (float) (itemEnds[i] - itemStarts[i]) * r.width();
                String text = TitleText.fit(itemLabels[i], domainTicks, Math.max(slot, 48 * u));
                float half = domainTicks.measureText(text) / 2;
                if (mid - half < last + 4 * u)
                    continue;
                domainTicks.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, mid, r.bottom + 4 * u - domainTicks.ascent(), domainTicks);
                last = mid + half;
            } else {
                if (mid - fh / 2 < last)
                    continue;
                String text = TitleText.fit(itemLabels[i], domainTicks, domainLabelWidth);
                domainTicks.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, r.left - 4 * u, mid + fh / 3, domainTicks);
                last = mid + fh / 2;
            }
        }
    }

    private void drawBars(Canvas canvas, RectF r, double lo, double hi, float u) {
        boolean vertical = orientation == PlotOrientation.VERTICAL;
        int n = values.length;
        ChartModel model = new ChartModel(seriesPaints, u);
        float zero = valuePos(0, lo, hi, r);
        for (int s = 0; s < n; s++) {
            for (int i = 0; i < itemLabels.length; i++) {
                if (values[s][i] == null)
                    continue;
                double v = values[s][i].doubleValue();
                float pos = valuePos(v, lo, hi, r);
                // The middle 80% of the slot, shared by the series side by side.
                double width = itemEnds[i] - itemStarts[i];
                float d0 = domainPos(itemStarts[i] + width * (0.1 + 0.8 * s / n), r);
                float d1 = domainPos(itemStarts[i] + width * (0.1 + 0.8 * (s + 1) / n), r);
                Bounds bar;
                BarAnchor anchor;
                if (vertical) {
                    bar = new Bounds(d0, Math.min(pos, zero), d1 - d0, Math.abs(pos - zero));
                    anchor = v >= 0 ? BarAnchor.BOTTOM : BarAnchor.TOP;
                } else {
                    bar = new Bounds(Math.min(pos, zero), d0, Math.abs(pos - zero), d1 - d0);
                    anchor = v >= 0 ? BarAnchor.LEFT : BarAnchor.RIGHT;
                }
                renderer.drawShadow(canvas, model, i, s, bar, anchor, true);
                renderer.drawBar(canvas, model, i, s, bar, anchor);
            }
        }
    }

    /** Pixel position of a value: from the bottom (vertical) or the left (horizontal). */
    private float valuePos(double v, double lo, double hi, RectF r) {
        double f = (v - lo) / (hi - lo);
        return orientation == PlotOrientation.VERTICAL
                ? (float) (r.bottom - f * r.height()) : (float) (r.left + f * r.width());
    }

    /** Pixel position of a domain fraction: from the left (vertical) or the top (horizontal). */
    private float domainPos(double f, RectF r) {
        return orientation == PlotOrientation.VERTICAL
                ? (float) (r.left + f * r.width()) : (float) (r.top + f * r.height());
    }

    /** 1, 2 or 5 times a power of ten, at least raw. */
    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / magnitude;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * magnitude;
    }
}
