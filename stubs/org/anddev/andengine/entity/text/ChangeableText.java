/*
 * Unlike AndEngine's, this text draws nothing; its width comes from an Android Paint set to the
 * font's typeface and size.
 */
package org.anddev.andengine.entity.text;

import android.graphics.Paint;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/** Stand-in for AndEngine's changeable text: its text, position and width measured from its font. */
public class ChangeableText extends Entity {

	private final Paint mPaint = new Paint();
	private float mX;
	private float mY;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		this.mPaint.setTypeface(pFont.getTypeface());
		this.mPaint.setTextSize(pFont.getSize());
		this.setPosition(pX, pY);
		this.mText = pText;
	}

	public String getText() {
		return this.mText;
	}

	public void setText(final String pText) {
		this.mText = pText;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/** The width of the widest line. */
	public float getWidth() {
		float width = 0;
		for(final String line : this.mText.split("\n")) {
			width = Math.max(width, this.mPaint.measureText(line));
		}
		return width;
	}
}
