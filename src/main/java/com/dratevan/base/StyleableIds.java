package com.dratevan.base;

import com.dratevan.decobeerfree.R;

public class StyleableIds {

	/** Index 0 is the integer margin offset. */
	public static final int[] propMargin = R.styleable.PropMarginLinearLayout;

}
