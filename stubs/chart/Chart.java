// Stand-in for the charting library, drawn on an android.graphics.Canvas.
package chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import plot.Plot;
import title.TitleText;

/**
 * A chart: its heading, subtitles, plot and legend, drawn from top to bottom in that order with
 * the legend at the bottom. The background is left to the view.
 */
public class Chart {
    private final TitleText heading;
    private final List<TitleText> subtitles = new ArrayList<>();
    private final Plot plot;
    private final Legend legend;

    Chart(String title, Plot plot, boolean showLegend) {
        this.heading = new TitleText(title);
        this.plot = plot;
        this.legend = new Legend(showLegend);
    }

    public void addSubtitle(TitleText subtitle) {
        subtitles.add(subtitle);
    }

    /** Never null: a chart made without a legend has a hidden one. */
    public Legend getLegend() {
        return legend;
    }

    public Plot getPlot() {
        return plot;
    }

    public TitleText getHeading() {
        return heading;
    }

    /**
     * Nothing to recompute: draw reads the data every time.
     */
    public void refresh() {
    }

    /**
     * Draws the chart in a width by height area at the canvas origin; density is the pixels of
     * one dp.
     */
    public void draw(Canvas canvas, int width, int height, float density) {
        float u = density;
        float pad = 6 * u;
        float y = pad;
        y += heading.draw(canvas, pad, y, width - 2 * pad, 18 * u, true);
        for (TitleText subtitle : subtitles)
            y += subtitle.draw(canvas, pad, y, width - 2 * pad, 13 * u, false);
        RectF rest = new RectF(pad, y + 4 * u, width - pad, height - pad);
        rest.bottom -= legend.draw(canvas, rest, plot.getLegendItems(), u);
        if (rest.width() > 0 && rest.height() > 0)
            plot.draw(canvas, rest, u);
    }
}
