package lecho.lib.hellocharts.custom;

/**
 * Stands in for the Axis of the modified hellocharts that the app was built with, which no registry serves: the served
 * hellocharts 1.5.8 Axis plus the members the app's charts set on it (label offset, separation-line width and colour).
 * They are kept; the served renderer draws the axis without them.
 */
public class Axis extends lecho.lib.hellocharts.model.Axis {
    private float offset;
    private int separationLineWidth;
    private int separationLineColor;

    @Override
    public Axis setHasLines(boolean hasLines) {
        super.setHasLines(hasLines);
        return this;
    }

    public Axis setOffset(float offset) {
        this.offset = offset;
        return this;
    }

    public float getOffset() {
        return offset;
    }

    public Axis setSeparationLineWidth(int separationLineWidth) {
        this.separationLineWidth = separationLineWidth;
        return this;
    }

    public int getSeparationLineWidth() {
        return separationLineWidth;
    }

    public Axis setSeparationLineColor(int separationLineColor) {
        this.separationLineColor = separationLineColor;
        return this;
    }

    public int getSeparationLineColor() {
        return separationLineColor;
    }
}
