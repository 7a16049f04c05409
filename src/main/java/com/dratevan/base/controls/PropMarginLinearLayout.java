/*
 * A LinearLayout that rewrites its own top margin on its first measure pass to suit the screen,
 * using an integer offset read from a styled attribute at construction. A volatile flag checked on
 * both sides of a lock makes the adjustment run at most once, even when it throws; errors are
 * logged and normal measuring then continues.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.dratevan.base.StyleableIds;
import com.dratevan.base.helpers.ErrorHelper;

public class PropMarginLinearLayout extends LinearLayout {
	
	private volatile boolean measured;
	private final int marginOffset;

	public PropMarginLinearLayout(Context context) {
		this(context, null);
	}
	
	public PropMarginLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray arr = context.obtainStyledAttributes(attrs, StyleableIds.propMargin, 0, 0);
		// The offset comes from the styleable's first attribute and is 0 when that attribute is
		// absent.
		marginOffset = arr.getInt(0, 0);
		arr.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!measured) {
			synchronized (this) {
				if (!measured) {
					try {
						final DisplayMetrics dm = this.getResources().getDisplayMetrics();
						if (dm.widthPixels != 480 || Math.abs(dm.density - 1.5f) > 0.1) {
							// scale the top margin from a 480px wide, 1.5 density reference screen, capped at 2/3 of the height
							final MarginLayoutParams lp = (MarginLayoutParams)this.getLayoutParams();
							// Example: topMargin 60, density 2, offset 0 and width 720 give (60 /
							// 2 * 1.5) / 480 * 720 = 67, which newTop keeps while it stays under
							// the cap.
							final int top = (int)((lp.topMargin / dm.density * 1.5f + marginOffset * 1.5f) / 480 * dm.widthPixels);
							final int maxTop = (int)(dm.heightPixels * 2f / 3);
							final int newTop = (int)((top <= maxTop ? top : maxTop) - marginOffset * dm.density);
							
							lp.setMargins(lp.leftMargin, newTop, lp.rightMargin, lp.bottomMargin);
							this.setLayoutParams(lp);
						}
					}
					catch (Throwable ex) {
						ErrorHelper.logError("PropMarginTopLayout on measure", ex);
					}
					finally {
						measured = true;
					}
				}
			}
		}
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
