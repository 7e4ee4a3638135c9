// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package plot;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import labels.SectionLabelFormat;
import paint.ColorPaint;
import paint.PaintFactory;
import paint.PaintSpec;
import pie.PieData;

/**
 * A pie of the positive values of a PieData, clockwise from twelve o'clock, each section
 * labelled. Simple labels sit on their sections; the others sit outside, linked by a line.
 */
public class SlicePlot extends Plot {
    private final PieData data;
    private final List<PaintSpec> defaultPaints;
    private final Map<Comparable, PaintSpec> sectionPaints = new HashMap<>();
    private final Map<Comparable, Double> explodePercents = new HashMap<>();
    private SectionLabelFormat labelFormat = new SectionLabelFormat("{0}");
    private PaintSpec labelBackground = new ColorPaint(Color.rgb(255, 255, 192));
    private PaintSpec background;
    private boolean simpleLabels;
    private double interiorGap = 0.08;

    /**
     * Sections without a paint of their own take defaultPaints in turn.
     */
    public SlicePlot(PieData data, List<PaintSpec> defaultPaints) {
        this.data = data;
        this.defaultPaints = defaultPaints;
    }

    public void setSectionPaint(Comparable key, PaintSpec paint) {
        sectionPaints.put(key, paint);
    }

    /** Moves the section out from the centre by that fraction of the radius. */
    public void setExplodePercent(Comparable key, double percent) {
        explodePercents.put(key, percent);
    }

    public void setLabelFormat(SectionLabelFormat format) {
        this.labelFormat = format;
    }

    public void setLabelBackgroundPaint(PaintSpec paint) {
        this.labelBackground = paint;
    }

    /** A Canvas shows no tooltips: the format is not used. */
    public void setLegendToolTipFormat(SectionLabelFormat format) {
    }

    public void setSimpleLabels(boolean simple) {
        this.simpleLabels = simple;
    }

    /** The space left around the pie, as a fraction of its room. */
    public void setInteriorGap(double gap) {
        this.interiorGap = gap;
    }

    public void setBackgroundColor(PaintSpec paint) {
        this.background = paint;
    }

    @Override
    public Map<String, PaintSpec> getLegendItems() {
        Map<String, PaintSpec> items = new LinkedHashMap<>();
        List<Comparable> keys = data.getKeys();
        for (int i = 0; i < keys.size(); i++)
            items.put(String.valueOf(keys.get(i)), paintFor(keys.get(i), i));
        return items;
    }

    private PaintSpec paintFor(Comparable key, int index) {
        PaintSpec p = sectionPaints.get(key);
        return p != null ? p : defaultPaints.get(index % defaultPaints.size());
    }

    @Override
    public void draw(Canvas canvas, RectF area, float u) {
        if (background != null)
            canvas.drawRect(area, PaintFactory.createPaint(0, background));
        List<Comparable> keys = data.getKeys();
        double total = 0;
        double explodeMax = 0;
        for (Comparable key : keys) {
            if (data.getValue(key) > 0) {
                total += data.getValue(key);
                Double e = explodePercents.get(key);
                explodeMax = Math.max(explodeMax, e == null ? 0 : e);
            }
        }
        if (total <= 0)
            return;

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(11 * u);
        text.setColor(PaintFactory.textColorOn(labelBackground));
        text.setTextAlign(Paint.Align.CENTER);
        List<String> labels = new ArrayList<>();
        float labelWidth = 0;
        for (Comparable key : keys) {
            String label = labelFormat.format(key, data.getValue(key), total);
            labels.add(label);
            labelWidth = Math.max(labelWidth, text.measureText(label));
        }
        float pad = 3 * u;
        float fh = text.getFontSpacing();
        float room = Math.min(area.width(), area.height()) / 2;
        if (!simpleLabels)
            room = Math.min(area.width() / 2 - labelWidth - 2 * pad - 12 * u,
                    area.height() / 2 - fh);
        if (room < 16 * u)
            room = Math.min(area.width(), area.height()) / 2;
        float radius = (float) (room * (1 - interiorGap) / (1 + explodeMax));

        // Sections first, then all labels over them.
        Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(u);
        outline.setColor(background instanceof ColorPaint
                ? ((ColorPaint) background).getColor() : Color.WHITE);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStrokeWidth(u);
        line.setColor(Color.GRAY);
        for (int pass = 0; pass < 2; pass++) {
            float angle = -90;
            for (int i = 0; i < keys.size(); i++) {
                double value = data.getValue(keys.get(i));
                if (value <= 0)
                    continue;
                float sweep = (float) (360 * value / total);
                double mid = Math.toRadians(angle + sweep / 2);
                float cos = (float) Math.cos(mid);
                float sin = (float) Math.sin(mid);
                Double explode = explodePercents.get(keys.get(i));
                float off = explode == null ? 0 : (float) (explode * radius);
                float cx = area.centerX() + cos * off;
                float cy = area.centerY() + sin * off;
                if (pass == 0) {
                    RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
                    Paint fill = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, paintFor(keys.get(i), i));
                    canvas.drawArc(oval, angle, sweep, true, fill);
                    canvas.drawArc(oval, angle, sweep, true, outline);
                } else if (simpleLabels) {
                    drawLabel(canvas, labels.get(i), cx + cos * radius * 0.6f,
                            cy + sin * radius * 0.6f, text, pad);
                } else {
                    float ex = cx + cos * radius;
                    float ey = cy + sin * radius;
                    float lx = cx + cos * (radius + 8 * u);
                    float ly = cy + sin * (radius + 8 * u);
                    float end = lx + (cos >= 0 ? 4 : -4) * u;
                    canvas.drawLine(ex, ey, lx, ly, line);
                    canvas.drawLine(lx, ly, end, ly, line);
                    float half = text.measureText(labels.get(i)) / 2 + pad;
                    drawLabel(canvas, labels.get(i), end + (cos >= 0 ? half : -half), ly, text, pad);
                }
                angle += sweep;
            }
        }
    }

    /** The label centred on (x, y) in a rounded box of the label background. */
    private void drawLabel(Canvas canvas, String label, float x, float y, Paint text, float pad) {
        float half = text.measureText(label) / 2;
        Paint.FontMetrics fm = text.getFontMetrics();
        float h = fm.descent - fm.ascent;
        RectF box = new RectF(x - half - pad, y - h / 2 - pad / 2, x + half + pad, y + h / 2 + pad / 2);
        canvas.drawRoundRect(box, pad, pad, PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, labelBackground));
        canvas.drawText(label, x, y + h / 2 - fm.descent, text);
    }
}
