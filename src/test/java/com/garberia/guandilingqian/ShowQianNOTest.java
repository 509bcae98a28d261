/*
 * Tests ShowQianNO, the screen that shows a drawn number. It writes the number in Chinese, swaps
 * the stick drawable while pressed, and opens ShowInfo for that number from either the stick or
 * the explain button. Reset closes the screen. TranslateText is checked on its own for units,
 * round tens, tens with units and 100.
 */
package com.garberia.guandilingqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowQianNOTest {

	private static ShowQianNO open(int number) {
		return Robolectric.buildActivity(ShowQianNO.class, new Intent().putExtra("QianNO", number))
				.setup().get();
	}

	@Test
	public void numberScreenShowsChineseNumberAndOpensItsEntry() {
		ShowQianNO screen = open(23);
		assertEquals("第二十三簽", ((TextView) screen.findViewById(R.id.tvQianNO)).getText().toString());
		View stick = screen.findViewById(R.id.llQian);
		// Pressing shows qian2, and releasing brings qian back.
		stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(R.drawable.qian2, shadowOf(stick.getBackground()).getCreatedFromResId());
		stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(R.drawable.qian, shadowOf(stick.getBackground()).getCreatedFromResId());
		// The stick and the explain button each start ShowInfo with the same QianNO, 23.
		for (int id : new int[] { R.id.llQian, R.id.btnExplain }) {
			screen.findViewById(id).performClick();
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(ShowInfo.class.getName(), intent.getComponent().getClassName());
			assertEquals(23, intent.getIntExtra("QianNO", 0));
		}
		screen.findViewById(R.id.btnReset).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void translateTextWritesUnitsTensAndHundred() {
		ShowQianNO screen = open(1);
		// 1 gives the unit digit alone, and 10 gives the tens sign with no leading one. 20 puts
		// the digit before the tens sign, and 23 adds the unit after it. 100 is written with one
		// and the hundreds sign.
		assertEquals("第一簽", screen.TranslateText(1));
		assertEquals("第十簽", screen.TranslateText(10));
		assertEquals("第二十簽", screen.TranslateText(20));
		assertEquals("第二十三簽", screen.TranslateText(23));
		assertEquals("第一百簽", screen.TranslateText(100));
	}
}
