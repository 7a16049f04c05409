/*
 * Exposes the PropMarginLinearLayout styleable attribute array from the app's R class.
 */
package com.dratevan.base;

import com.dratevan.decobeerfree.R;

public class StyleableIds {

	public static final int[] propMargin = R.styleable.PropMarginLinearLayout;

}
