/*
 * Exposes the brush thumb, fallback thumb and progress drawable resource IDs from the app's R
 * class as constants.
 */
package com.dratevan.base;

import com.dratevan.decobeerfree.R;

public class DrawableIds {

	public static final int brushDrawable = R.drawable.brush_thumb;
	public static final int brushFallbackDrawable = R.drawable.brush_thumb_fallback;
	public static final int progressDrawable = R.drawable.brush_progress;

}
