/*
 * Draws a dimmed overlay with the lens area left clear, then a frame or border and a hint text
 * placed relative to that area. computeLens works out the lens rectangle into the shared lens
 * field from the current view size and the attributes read once in the constructor. Both onDraw
 * and getCameraLensRect call it first, so they always agree. onDraw fills the mask with an
 * even-odd path, then draws either the frame drawable or the border with corner marks, and finally
 * the text. setText is the only later change to state.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.norvidor.zheb.R;

/**
 * Mask laid over a camera preview: dims everything but the lens area (a rectangle or circle,
 * sized by width/height, weights of the view, or a size ratio, placed at the top, centre or
 * bottom), draws its border, corner marks or a frame drawable, and a hint text above, below or
 * inside it. The clv* attributes of {@code CameraLensView} set all of these.
 */
public class CameraLensView extends View {

    /**
     * These values are compared with the integers read from the gravity, shape and text-location
     * attributes, so they must match the values those attributes declare.
     */
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_TOP = 1;
    private static final int GRAVITY_BOTTOM = 2;
    private static final int SHAPE_RECTANGLE = 0;
    private static final int SHAPE_CIRCULAR = 1;
    private static final int TEXT_ABOVE = 0;
    private static final int TEXT_BELOW = 1;
    private static final int TEXT_CENTER = 2;

    /**
     * A single paint serves the mask fill, the border stroke and the corner bars, so each drawing
     * step sets style and colour before it draws.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rewritten by computeLens on each draw and on each getCameraLensRect call; drawAngles and
     * drawText read it afterwards.
     */
    private final RectF lens = new RectF();
    private final Path path = new Path();

    private int maskColor = 0x99000000;
    private int boxBorderColor = Color.WHITE;
    private float boxBorderWidth;
    private boolean showBoxAngle = true;
    private int boxAngleColor = Color.WHITE;
    private float boxAngleBorderWidth;
    private float boxAngleLength;
    private Drawable cameraLensDrawable;
    private int lensGravity = GRAVITY_CENTER;
    private int lensShape = SHAPE_RECTANGLE;
    private float lensWidth;
    private float lensHeight;
    private float lensWidthWeight;
    private float lensHeightWeight;
    private float lensSizeRatio;
    private float lensTopMargin;
    private String text;
    private int textLocation = TEXT_BELOW;
    private boolean textMatchParent;
    private float textLeftMargin;
    private float textRightMargin;
    private float textVerticalMargin;

    public CameraLensView(Context context) {
        this(context, null);
    }

    public CameraLensView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraLensView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults in pixels: a 1dp border, 3dp-thick corner bars 20dp long, and a 16dp gap
        // between lens and text. Attributes below can replace them.
        float density = getResources().getDisplayMetrics().density;
        boxBorderWidth = density;
        boxAngleBorderWidth = 3 * density;
        boxAngleLength = 20 * density;
        textVerticalMargin = 16 * density;
        textPaint.setColor(Color.WHITE);
        // Scaled density makes the 14sp default text follow the user's font scale.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraLensView, defStyleAttr, 0);
            maskColor = a.getColor(R.styleable.CameraLensView_clvMaskColor, maskColor);
            boxBorderColor = a.getColor(R.styleable.CameraLensView_clvBoxBorderColor, boxBorderColor);
            boxBorderWidth = a.getDimension(R.styleable.CameraLensView_clvBoxBorderWidth, boxBorderWidth);
            showBoxAngle = a.getBoolean(R.styleable.CameraLensView_clvShowBoxAngle, showBoxAngle);
            boxAngleColor = a.getColor(R.styleable.CameraLensView_clvBoxAngleColor, boxAngleColor);
            boxAngleBorderWidth = a.getDimension(R.styleable.CameraLensView_clvBoxAngleBorderWidth, boxAngleBorderWidth);
            boxAngleLength = a.getDimension(R.styleable.CameraLensView_clvBoxAngleLength, boxAngleLength);
            cameraLensDrawable = a.getDrawable(R.styleable.CameraLensView_clvCameraLens);
            lensGravity = a.getInt(R.styleable.CameraLensView_clvCameraLensGravity, lensGravity);
            lensShape = a.getInt(R.styleable.CameraLensView_clvCameraLensShape, lensShape);
            // The size attributes default to 0, which computeLens treats as unset and replaces
            // with a fallback.
            lensWidth = a.getDimension(R.styleable.CameraLensView_clvCameraLensWidth, 0);
            lensHeight = a.getDimension(R.styleable.CameraLensView_clvCameraLensHeight, 0);
            lensWidthWeight = a.getFloat(R.styleable.CameraLensView_clvCameraLensWidthWeight, 0);
            lensHeightWeight = a.getFloat(R.styleable.CameraLensView_clvCameraLensHeightWeight, 0);
            lensSizeRatio = a.getFloat(R.styleable.CameraLensView_clvCameraLensSizeRatio, 0);
            lensTopMargin = a.getDimension(R.styleable.CameraLensView_clvCameraLensTopMargin, 0);
            text = a.getString(R.styleable.CameraLensView_clvText);
            textPaint.setColor(a.getColor(R.styleable.CameraLensView_clvTextColor, textPaint.getColor()));
            textPaint.setTextSize(a.getDimension(R.styleable.CameraLensView_clvTextSize, textPaint.getTextSize()));
            textLocation = a.getInt(R.styleable.CameraLensView_clvTextLocation, textLocation);
            // When true, the text spans the whole view width less its margins instead of the lens
            // width.
            textMatchParent = a.getBoolean(R.styleable.CameraLensView_clvTextMathParent, false);
            textLeftMargin = a.getDimension(R.styleable.CameraLensView_clvTextLeftMargin, 0);
            textRightMargin = a.getDimension(R.styleable.CameraLensView_clvTextRightMargin, 0);
            textVerticalMargin = a.getDimension(R.styleable.CameraLensView_clvTextVerticalMargin, textVerticalMargin);
            a.recycle();
        }
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /** The lens area in this view's coordinates. */
    public Rect getCameraLensRect() {
        // Recomputes from the current size so the rectangle matches what is drawn. Before layout
        // the width and height are 0, which gives an empty rectangle.
        computeLens(getWidth(), getHeight());
        Rect rect = new Rect();
        lens.round(rect);
        return rect;
    }

    /**
     * Example with no size attributes on a 1080x1920 view: w = 864 (80%), h = 864 × 0.63 = 544.32,
     * left = 108, and top = (1920 − 544.32) / 2 = 687.84 when centred. A width weight wins over a
     * fixed width, and a height weight wins over a fixed height.
     */
    private void computeLens(int width, int height) {
        float w = lensWidth;
        float h = lensHeight;
        if (lensWidthWeight > 0) {
            w = width * lensWidthWeight;
        }
        if (lensHeightWeight > 0) {
            h = height * lensHeightWeight;
        }
        if (w <= 0) {
            w = width * 0.8f;
        }
        // A circle forces height equal to width. The ratio is used only when neither a fixed
        // height nor a height weight was given, and 0.63 × width is the last fallback.
        if (lensShape == SHAPE_CIRCULAR) {
            h = w;
        } else if (lensSizeRatio > 0 && (lensHeight <= 0 && lensHeightWeight <= 0)) {
            h = w / lensSizeRatio;
        } else if (h <= 0) {
            h = w * 0.63f;
        }
        float left = (width - w) / 2f;
        float top;
        // The margin has a different meaning for each gravity: an offset from the top edge, a gap
        // above the bottom edge, or a downward shift of the centred box.
        if (lensGravity == GRAVITY_TOP) {
            top = lensTopMargin;
        } else if (lensGravity == GRAVITY_BOTTOM) {
            top = height - h - lensTopMargin;
        } else {
            top = (height - h) / 2f + lensTopMargin;
        }
        lens.set(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeLens(getWidth(), getHeight());
        path.reset();
        // With even-odd filling, the lens shape overlaps the full-view rectangle and is covered
        // twice, so it stays unfilled and forms the hole. With this fill type the direction
        // arguments do not matter.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (lensShape == SHAPE_CIRCULAR) {
            // The radius comes from the width, which equals the height for circles.
            path.addCircle(lens.centerX(), lens.centerY(), lens.width() / 2f, Path.Direction.CW);
        } else {
            path.addRect(lens, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawPath(path, paint);

        if (cameraLensDrawable != null) {
            // A frame drawable replaces both the border and the corner marks. Its bounds are
            // truncated to whole pixels.
            cameraLensDrawable.setBounds((int) lens.left, (int) lens.top, (int) lens.right, (int) lens.bottom);
            cameraLensDrawable.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            // A border width of 0 turns the border off. The stroke is centred on the lens edge.
            if (boxBorderWidth > 0) {
                paint.setColor(boxBorderColor);
                paint.setStrokeWidth(boxBorderWidth);
                if (lensShape == SHAPE_CIRCULAR) {
                    canvas.drawCircle(lens.centerX(), lens.centerY(), lens.width() / 2f, paint);
                } else {
                    canvas.drawRect(lens, paint);
                }
            }
            // Corner marks are drawn only for rectangular lenses.
            if (showBoxAngle && lensShape == SHAPE_RECTANGLE) {
                drawAngles(canvas);
            }
        }
        drawText(canvas);
    }

    /**
     * Draws eight filled bars, two per corner, each l long and t thick, lying inside the lens edge
     * and pointing along it.
     */
    private void drawAngles(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(boxAngleColor);
        float t = boxAngleBorderWidth;
        float l = boxAngleLength;
        canvas.drawRect(lens.left, lens.top, lens.left + l, lens.top + t, paint);
        canvas.drawRect(lens.left, lens.top, lens.left + t, lens.top + l, paint);
        canvas.drawRect(lens.right - l, lens.top, lens.right, lens.top + t, paint);
        canvas.drawRect(lens.right - t, lens.top, lens.right, lens.top + l, paint);
        canvas.drawRect(lens.left, lens.bottom - t, lens.left + l, lens.bottom, paint);
        canvas.drawRect(lens.left, lens.bottom - l, lens.left + t, lens.bottom, paint);
        canvas.drawRect(lens.right - l, lens.bottom - t, lens.right, lens.bottom, paint);
        canvas.drawRect(lens.right - t, lens.bottom - l, lens.right, lens.bottom, paint);
    }

    private void drawText(Canvas canvas) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float left = textMatchParent ? textLeftMargin : lens.left + textLeftMargin;
        float right = textMatchParent ? getWidth() - textRightMargin : lens.right - textRightMargin;
        // At least 1px so the layout gets a positive width even when the margins are wider than
        // the lens.
        int width = Math.max(1, (int) (right - left));
        // Wraps the text to the width with each line centred; StaticLayout.Builder needs API 23 or
        // newer.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        float top;
        if (textLocation == TEXT_ABOVE) {
            // Places the bottom of the text block textVerticalMargin above the lens.
            top = lens.top - textVerticalMargin - layout.getHeight();
        } else if (textLocation == TEXT_CENTER) {
            // Centres the block vertically in the lens, where the vertical margin is not used.
            top = lens.centerY() - layout.getHeight() / 2f;
        } else {
            top = lens.bottom + textVerticalMargin;
        }
        // A StaticLayout draws from the origin, so the canvas is moved to the block's corner and
        // restored afterwards.
        canvas.save();
        canvas.translate(left, top);
        layout.draw(canvas);
        canvas.restore();
    }
}
