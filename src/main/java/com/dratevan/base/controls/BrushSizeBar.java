/*
 * Seek bar for choosing a brush size: the shorter constructors chain to the three-argument one,
 * which takes the brush drawable as the thumb only if it is a state list, sets the starting
 * progress and track drawable, and then enters erase mode.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.dratevan.base.DrawableIds;

public class BrushSizeBar extends SeekBar {

	private final Drawable thumb;

	public BrushSizeBar(Context context) {
		this(context, null);
	}

	public BrushSizeBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BrushSizeBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		Drawable drawable = context.getResources().getDrawable(DrawableIds.brushDrawable);
		// fall back when the brush drawable is not a state list
		if (!(drawable instanceof StateListDrawable))
			drawable = context.getResources().getDrawable(DrawableIds.brushFallbackDrawable);
		
		thumb = drawable;

		setProgress(30);
		setProgressDrawable(getResources().getDrawable(DrawableIds.progressDrawable));

		setThumb(thumb);
		setThumbOffset(-4);

		setErase(true);
	}

	public void setErase(boolean erase) {
		// Erase mode clears the selected state, so a state-list thumb can show a different image
		// for erasing and drawing.
		setSelected(!erase);
	}

}
