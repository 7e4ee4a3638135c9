package theme;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import paint.ColorPaint;

/**
 * The colours of the charts, read from the theme: text in the theme's text colours on its
 * window background. A text colour that would not read on the background (contrast under 3:1)
 * is replaced by black or white.
 */
public class ChartPalette {

    private final int background;
    private final int foreground;
    private final int secondary;

    public ChartPalette(ThemeResolver theme) {
        // The alpha is forced to opaque because ColorUtils.calculateContrast throws for a
        // translucent background.
        background = ColorUtils.setAlphaComponent(
                theme.resolveColor(android.R.attr.colorBackground, Color.WHITE), 255);
        foreground = readable(theme.resolveColor(android.R.attr.textColorPrimary, Color.BLACK));
        secondary = readable(theme.resolveColor(android.R.attr.textColorSecondary, Color.DKGRAY));
    }

    private int readable(int color) {
        // A contrast of 3:1 or better keeps the theme colour.
        if (ColorUtils.calculateContrast(color, background) >= 3)
            return color;
        // A light background (luminance over 0.5) gets black text and a dark one white.
        return ColorUtils.calculateLuminance(background) > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /** Headings and category labels. */
    public ColorPaint getForeground() {
        return new ColorPaint(foreground);
    }

    public ColorPaint getSubtitleColor() {
        return new ColorPaint(secondary);
    }

    /** The background slightly tinted towards the text colour. */
    public ColorPaint getLegendBackground() {
        // The result is 8% of the way from the background to the foreground.
        return new ColorPaint(ColorUtils.blendARGB(background, foreground, 0.08f));
    }

    public ColorPaint getPlotBackground() {
        return new ColorPaint(background);
    }

    /** Tick labels of the dated chart's axes. */
    public ColorPaint getAxisColor() {
        return new ColorPaint(secondary);
    }
}
