/*
 * Robolectric tests on a 360x640dp xhdpi screen for BrushSizeBar's thumb states and
 * PropMarginLinearLayout's top-margin scaling.
 */
package com.dratevan.base.controls;

import static org.junit.Assert.*;

import android.graphics.drawable.*;
import android.view.ViewGroup.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import com.dratevan.decobeerfree.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ControlsTest {

	@Test
	public void brushThumbTellsEraseFromOtherMode() {
		BrushSizeBar bar = new BrushSizeBar(RuntimeEnvironment.getApplication());
		assertTrue(bar.getThumb() instanceof StateListDrawable);
		assertFalse(bar.isSelected());
		// A new bar is expected to start at progress 30 in erase mode, unselected.
		assertEquals(30, bar.getProgress());
		Drawable erase = bar.getThumb().getCurrent();
		bar.setErase(false);
		assertNotSame(erase, bar.getThumb().getCurrent());
	}

	@Test
	public void topMarginIsRescaledOnce() {
		PropMarginLinearLayout layout = layout(60);
		assertEquals(70, measureTop(layout));
		// A second measure must not scale again. Below, 853 is two thirds of the 1280px height,
		// that is 640dp at xhdpi's density 2.
		assertEquals(70, measureTop(layout));
		// capped at 2/3 of the height
		assertEquals(853 - 20, measureTop(layout(1000)));

		PropMarginLinearLayout other = layout(60);
		// Plain LayoutParams have no margins; measuring twice must log exactly one ErrorHelper
		// error, not one per pass.
		other.setLayoutParams(new LayoutParams(100, 100));
		other.measure(0, 0);
		other.requestLayout();
		other.measure(0, 0);
		assertEquals(1, ShadowLog.getLogsForTag("ErrorHelper").size());

		// reference screen
		RuntimeEnvironment.setQualifiers("w320dp-h533dp-hdpi");
		// On this screen the margin is expected unchanged.
		assertEquals(60, measureTop(layout(60)));
	}

	/**
	 * Builds a layout with marginOffset 10 and the given top margin in MarginLayoutParams.
	 */
	private static PropMarginLinearLayout layout(int top) {
		PropMarginLinearLayout layout = new PropMarginLinearLayout(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().addAttribute(R.attr.marginOffset, "10").build());
		MarginLayoutParams lp = new MarginLayoutParams(100, 100);
		lp.topMargin = top;
		layout.setLayoutParams(lp);
		return layout;
	}

	private static int measureTop(PropMarginLinearLayout layout) {
		// requestLayout first, so measure runs again instead of reusing the cached result.
		layout.requestLayout();
		layout.measure(0, 0);
		return ((MarginLayoutParams)layout.getLayoutParams()).topMargin;
	}

}
