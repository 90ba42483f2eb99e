package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.qualeto.android.goddess.R;

/**
 * Circular progress wheel. When spinning, a bar of barLength degrees moves round the ring.
 * Otherwise an arc of progress degrees grows clockwise from the top.
 */
public class ProgressWheel extends View {
	private int viewHeight;
	private int viewWidth;

	private int radius;
	private int circleRadius;
	private int barLength;
	private int barWidth;
	private int rimWidth;
	private int textSize;

	private float contourSize;

	private int paddingTop;
	private int paddingBottom;
	private int paddingLeft;
	private int paddingRight;

	private int barColor;
	private int contourColor;
	private int circleColor;
	private int rimColor;
	private int textColor;

	private Paint barPaint;
	private Paint circlePaint;
	private Paint rimPaint;
	private Paint textPaint;
	private Paint contourPaint;

	private RectF outerRect;
	private RectF innerRect;
	private RectF rimBounds;
	private RectF barBounds;

	private int spinSpeed;
	private int delayMillis;

	/**
	 * Progress is in degrees. When spinning it is the bar's start offset and wraps back to 0 after
	 * passing 360.
	 */
	int progress;
	boolean spinning;

	private String text;
	private String[] textLines;

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);

		viewHeight = 0;
		viewWidth = 0;

		radius = 100;
		circleRadius = 1 * radius - 20;
		barLength = 60;
		barWidth = 20;
		rimWidth = 20;
		textSize = 20;
		progress = 0;
		spinning = false;

		text = "";
		textLines = new String[0];

		contourSize = 0f;
		paddingTop = 0;
		paddingBottom = 0;
		paddingLeft = 0;
		paddingRight = 0;

		barColor = 0xAA000000;
		contourColor = 0xAA000000;
		circleColor = 0x00000000;
		rimColor = 0xAADDDDDD;
		textColor = 0xFF000000;

		barPaint = new Paint();
		circlePaint = new Paint();
		rimPaint = new Paint();
		textPaint = new Paint();
		contourPaint = new Paint();

		outerRect = new RectF();
		innerRect = new RectF();
		rimBounds = new RectF();
		barBounds = new RectF();

		spinSpeed = 2;
		delayMillis = 0;

		readAttributes(context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Forces a square content area by using the smaller content side. Example: a 300x200 view
		// with 10 px padding on every side gives 280x180 of content, so size is 180 and the view
		// is measured 200x200. The padding getters are overridden below, so the padding used here
		// is this class's own fields (0 by default), not the padding set on the View.
		int viewWidth = getMeasuredWidth();
		int viewHeight = getMeasuredHeight();
		int widthWithoutPadding = viewWidth - getPaddingLeft() - getPaddingRight();
		int heightWithoutPadding = viewHeight - getPaddingTop() - getPaddingBottom();
		int size;
		if (widthWithoutPadding <= heightWithoutPadding) {
			size = widthWithoutPadding;
		} else {
			size = heightWithoutPadding;
		}

		setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), size + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);

		// Every size change rebuilds the geometry and copies the current field values into the
		// paints.
		viewWidth = width;
		viewHeight = height;

		updateBounds();
		setupPaints();

		invalidate();
	}

	private void setupPaints() {
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);

		rimPaint.setColor(rimColor);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);

		textPaint.setColor(textColor);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);

		contourPaint.setColor(contourColor);
		contourPaint.setAntiAlias(true);
		contourPaint.setStyle(Paint.Style.STROKE);
		contourPaint.setStrokeWidth(contourSize);
	}

	private void updateBounds() {
		int minValue = Math.min(viewWidth, viewHeight);

		int xOffset = getWidth();
		int yOffset = getHeight();

		// innerRect is inset by barWidth on every side so that strokes centred on its edge stay
		// inside the view.
		outerRect = new RectF(paddingLeft, paddingTop, xOffset - paddingRight, yOffset - paddingBottom);
		innerRect = new RectF(paddingLeft + barWidth, paddingTop + barWidth, xOffset - paddingRight - barWidth,
				yOffset - paddingBottom - barWidth);

		barBounds = new RectF(innerRect.left + (rimWidth / 2.0f) + (contourSize / 2.0f), innerRect.top
				+ (rimWidth / 2.0f) + (contourSize / 2.0f), innerRect.right - (rimWidth / 2.0f) - (contourSize / 2.0f),
				innerRect.bottom - (rimWidth / 2.0f) - (contourSize / 2.0f));

		rimBounds = new RectF(innerRect.left - (rimWidth / 2.0f) - (contourSize / 2.0f), innerRect.top
				- (rimWidth / 2.0f) - (contourSize / 2.0f), innerRect.right + (rimWidth / 2.0f) + (contourSize / 2.0f),
				innerRect.bottom + (rimWidth / 2.0f) + (contourSize / 2.0f));

		// Example: width 200, paddingRight 0 and barWidth 20 give radius 90 and circleRadius 71.
		// This overwrites any value given through setCircleRadius.
		radius = ((xOffset - paddingRight - barWidth) / 2);
		circleRadius = radius - barWidth + 1;
	}

	private void readAttributes(TypedArray attributes) {
		barWidth = (int) attributes.getDimension(R.styleable.ProgressWheel_pwBarWidth, barWidth);
		rimWidth = (int) attributes.getDimension(R.styleable.ProgressWheel_pwRimWidth, rimWidth);
		// Read as a dimension, so a dp value is scaled by density and then truncated to whole
		// degrees per frame.
		spinSpeed = (int) attributes.getDimension(R.styleable.ProgressWheel_pwSpinSpeed, spinSpeed);

		delayMillis = attributes.getInteger(R.styleable.ProgressWheel_pwDelayMillis, delayMillis);
		// Negative delays are clamped to 0, which means the next frame is posted without waiting.
		if (delayMillis < 0) {
			delayMillis = 0;
		}

		barColor = attributes.getColor(R.styleable.ProgressWheel_pwBarColor, barColor);
		barLength = (int) attributes.getDimension(R.styleable.ProgressWheel_pwBarLength, barLength);

		textSize = (int) attributes.getDimension(R.styleable.ProgressWheel_pwTextSize, textSize);
		textColor = attributes.getColor(R.styleable.ProgressWheel_pwTextColor, textColor);

		// Text is only replaced when the attribute is present. Otherwise it stays an empty string
		// with no lines.
		if (attributes.hasValue(R.styleable.ProgressWheel_pwText))
			setText(attributes.getString(R.styleable.ProgressWheel_pwText));

		rimColor = attributes.getColor(R.styleable.ProgressWheel_pwRimColor, rimColor);
		circleColor = attributes.getColor(R.styleable.ProgressWheel_pwCircleColor, circleColor);
		contourColor = attributes.getColor(R.styleable.ProgressWheel_pwContourColor, contourColor);
		contourSize = attributes.getDimension(R.styleable.ProgressWheel_pwContourSize, contourSize);

		// Nothing may read from the array after it is recycled.
		attributes.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) { // Draw the inner circle
		super.onDraw(canvas);
		// A start of 360 and a sweep of 360 draw a full circle.
		canvas.drawArc(innerRect, 360, 360, false, circlePaint);// Draw the rim
		canvas.drawArc(innerRect, 360, 360, false, rimPaint);// Draw the contour
		canvas.drawArc(rimBounds, 360, 360, false, contourPaint);
		canvas.drawArc(barBounds, 360, 360, false, contourPaint);// Draw the bar
		if (spinning) {
			// Canvas angles start at 3 o'clock, so subtracting 90 degrees puts progress 0 at the
			// top.
			canvas.drawArc(innerRect, progress - 90, barLength, false, barPaint);
		} else {
			canvas.drawArc(innerRect, -90, progress, false, barPaint);
		}// Draw the text (attempts to center it horizontally and vertically)
		// This centres the glyph box on the view's centre. Example: ascent -15 and descent 5 give
		// (20 / 2) - 5 = 5, so the baseline sits 5 px below the centre.
		float verticalTextOffset = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();

		float lineHeight = textPaint.descent() - textPaint.ascent();
		float lineOffset = -lineHeight * (textLines.length - 1) / 2;
		for (String line : textLines) {
			float horizontalTextOffset = textPaint.measureText(line) / 2;
			canvas.drawText(line, getWidth() / 2 - horizontalTextOffset,
					getHeight() / 2 + verticalTextOffset + lineOffset, textPaint);
			lineOffset += lineHeight;
		}
		// Each spinning frame schedules the next one, so the animation runs only while spinning
		// stays true.
		if (spinning) {
			spin();
		}
	}

	private void spin() {
		progress += spinSpeed;
		if (progress > 360) {
			progress = 0;
		}
		postInvalidateDelayed(delayMillis);
	}

	public void setProgress(int i) {
		// Any explicit progress stops the spin. The value is used directly as the sweep in
		// degrees. postInvalidate allows this to be called off the UI thread.
		spinning = false;
		progress = i;
		postInvalidate();
	}

	/**
	 * text must not be null. The new lines are not drawn until the next redraw.
	 */
	public void setText(String text) {
		this.text = text;
		this.textLines = this.text.split("\n");
	}

	// Getters + setters
	/**
	 * @return the circleRadius
	 */
	public int getCircleRadius() {
		return circleRadius;
	}

	/**
	 * Set the radius of the inner circle in pixels
	 *
	 * @param circleRadius the radius of the inner circle
	 */
	public void setCircleRadius(int circleRadius) {
		// Replaced by updateBounds on the next size change.
		this.circleRadius = circleRadius;
	}

	/**
	 * @return the barLength
	 */
	public int getBarLength() {
		return barLength;
	}

	/**
	 * Set the length of the bar in pixels
	 *
	 * @param barLength the length of the bar
	 */
	public void setBarLength(int barLength) {
		this.barLength = barLength;
	}

	/**
	 * @return the barWidth
	 */
	public int getBarWidth() {
		return barWidth;
	}

	/**
	 * Set the width of the spinning bar in pixels
	 *
	 * @param barWidth the width of the spinning bar
	 */
	public void setBarWidth(int barWidth) {
		// The stroke changes at once, but innerRect keeps the old inset until the next size
		// change.
		this.barWidth = barWidth;
		if (this.barPaint != null) {
			this.barPaint.setStrokeWidth(this.barWidth);
		}
	}

	/**
	 * @return the textSize
	 */
	public int getTextSize() {
		return textSize;
	}

	/**
	 * Set the text size of the progress in pixels
	 *
	 * @param textSize the text size of the progress (in pixels)
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
		if (this.textPaint != null) {
			this.textPaint.setTextSize(this.textSize);
		}
	}

	/**
	 * @return the paddingTop
	 */
	@Override
	public int getPaddingTop() {
		return paddingTop;
	}

	/**
	 * Set the top padding of the wheel
	 *
	 * @param paddingTop the top padding of the wheel (in pixels)
	 */
	public void setPaddingTop(int paddingTop) {
		// Like the other padding setters, this has no effect until the next measure and size
		// change.
		this.paddingTop = paddingTop;
	}

	/**
	 * @return the paddingBottom
	 */
	@Override
	public int getPaddingBottom() {
		return paddingBottom;
	}

	/**
	 * Set the bottom padding of the wheel
	 *
	 * @param paddingBottom the bottom padding of the wheel (in pixels)
	 */
	public void setPaddingBottom(int paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	/**
	 * @return the paddingLeft
	 */
	@Override
	public int getPaddingLeft() {
		return paddingLeft;
	}

	/**
	 * Set the left padding of the wheel
	 *
	 * @param paddingLeft the left padding of the wheel (in pixels)
	 */
	public void setPaddingLeft(int paddingLeft) {
		this.paddingLeft = paddingLeft;
	}

	/**
	 * @return the paddingRight
	 */
	@Override
	public int getPaddingRight() {
		return paddingRight;
	}

	/**
	 * Set the right padding of the wheel
	 *
	 * @param paddingRight the right padding of the wheel (in pixels)
	 */
	public void setPaddingRight(int paddingRight) {
		this.paddingRight = paddingRight;
	}

	/**
	 * @return the barColor
	 */
	public int getBarColor() {
		return barColor;
	}

	/**
	 * Set the colour of the spinning bar
	 *
	 * @param barColor The colour of the spinning bar
	 */
	public void setBarColor(int barColor) {
		this.barColor = barColor;
		if (this.barPaint != null) {
			this.barPaint.setColor(this.barColor);
		}
	}

	/**
	 * @return the circleColor
	 */
	public int getCircleColor() {
		return circleColor;
	}

	/**
	 * Set the colour of the inner circle
	 *
	 * @param circleColor The colour of the inner circle
	 */
	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
		if (this.circlePaint != null) {
			this.circlePaint.setColor(this.circleColor);
		}
	}

	/**
	 * @return the rimColor
	 */
	public int getRimColor() {
		return rimColor;
	}

	/**
	 * Set the colour of the rim
	 *
	 * @param rimColor the colour of the rim
	 */
	public void setRimColor(int rimColor) {
		this.rimColor = rimColor;
		if (this.rimPaint != null) {
			this.rimPaint.setColor(this.rimColor);
		}
	}

	/**
	 * @return the rimShader
	 */
	public Shader getRimShader() {
		return rimPaint.getShader();
	}

	/**
	 * Sets the shader of the rim
	 *
	 * @param shader the shader for the rim
	 */
	public void setRimShader(Shader shader) {
		// rimPaint is created in the constructor, so it is never null here.
		this.rimPaint.setShader(shader);
	}

	/**
	 * @return the textColor
	 */
	public int getTextColor() {
		return textColor;
	}

	/**
	 * Set the colour of the text
	 *
	 * @param textColor the colour of the text
	 */
	public void setTextColor(int textColor) {
		this.textColor = textColor;
		if (this.textPaint != null) {
			this.textPaint.setColor(this.textColor);
		}
	}

	/**
	 * @return the progress speed
	 */
	public int getSpinSpeed() {
		return spinSpeed;
	}

	/**
	 * Set the speed of progressing
	 *
	 * @param spinSpeed the speed of the progress (in degrees)
	 */
	public void setSpinSpeed(int spinSpeed) {
		this.spinSpeed = spinSpeed;
	}

	/**
	 * Gets the width of the rim
	 *
	 * @return the width of the rim, in int
	 */
	public int getRimWidth() {
		return rimWidth;
	}

	/**
	 * Sets the rim width of the wheel
	 *
	 * @param rimWidth the width of the rim, in pixels
	 */
	public void setRimWidth(int rimWidth) {
		this.rimWidth = rimWidth;
		if (this.rimPaint != null) {
			this.rimPaint.setStrokeWidth(this.rimWidth);
		}
	}

	/**
	 * Gets the spinning loop delay
	 *
	 * @return the spinning loop delay, in int
	 */
	public int getDelayMillis() {
		return delayMillis;
	}

	/**
	 * Sets the spinning loop delay
	 *
	 * @param delayMillis the spinning loop delay, in milliseconds
	 */
	public void setDelayMillis(int delayMillis) {
		// Unlike the XML attribute, a negative value is not clamped here.
		this.delayMillis = delayMillis;
	}

	/**
	 * Gets the colour of the contour
	 *
	 * @return the colour of the contour, in int
	 */
	public int getContourColor() {
		return contourColor;
	}

	/**
	 * Sets the colour of the contour
	 *
	 * @param contourColor the colour of the contour, in int
	 */
	public void setContourColor(int contourColor) {
		this.contourColor = contourColor;
		if (this.contourPaint != null) {
			this.contourPaint.setColor(this.contourColor);
		}
	}

	/**
	 * Gets the size of the contour
	 *
	 * @return the size of the contour
	 */
	public float getContourSize() {
		return contourSize;
	}

	/**
	 * Sets the size of the contour
	 *
	 * @param contourSize the size of the contour
	 */
	public void setContourSize(float contourSize) {
		this.contourSize = contourSize;
		if (this.contourPaint != null) {
			this.contourPaint.setStrokeWidth(this.contourSize);
		}
	}

}
