/*
 * Tests ShowInfo, which shows one entry with eight section tabs, Up and Next buttons and a share
 * menu. open() builds the screen for a number, and text() and click() read and press its views.
 * The selected tab and entry number outlive one screen: a new screen starts on the tab chosen
 * before. Finishing the screen sets the Config application's index and tag back to 1.
 */
package com.garberia.guandilingqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garberia.guandilingqian.dao.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowInfoTest {
	/**
	 * TABS and HEADINGS run in the same order, so index i pairs a tab with the heading it shows.
	 */
	private static final int[] TABS = { R.id.tvField1, R.id.tvField2, R.id.tvField3, R.id.tvField4,
			R.id.tvField5, R.id.tvField6, R.id.tvField7, R.id.tvField8 };
	private static final String[] HEADINGS = { "签诗", "圣意", "东坡解", "碧仙注", "解曰", "釋义", "占验", "故事" };

	private ShowInfo info;

	private void open(int number) {
		info = Robolectric.buildActivity(ShowInfo.class, new Intent().putExtra("QianNO", number))
				.setup().get();
	}

	private String text(int id) {
		return ((TextView) info.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		info.findViewById(id).performClick();
	}

	@Test
	public void eachTabShowsItsHeadingAndSection() {
		open(7);
		assertEquals("第七簽", text(R.id.tvQTitle));
		for (int i = 0; i < 8; i++) {
			click(TABS[i]);
			// Sections 1 to 6 show indented by two full-width spaces. Sections 7 and 8 are two
			// lines joined by \r\n with no indent.
			String section = "第七簽" + HEADINGS[i] + "（占位）";
			assertEquals("【" + HEADINGS[i] + "】", text(R.id.tvTitle));
			assertEquals(i < 6 ? "　　" + section : section + "一\r\n" + section + "二", text(R.id.content));
		}
	}

	@Test
	public void upAndNextStopAtEndsKeepTheSectionAndFinishResetsConfig() {
		open(2);
		// Picking the third tab first shows that Up keeps that section when it moves to entry 1.
		click(R.id.tvField3);
		click(R.id.btnUp);
		assertEquals("第一簽", text(R.id.tvQTitle));
		assertEquals("　　第一簽东坡解（占位）", text(R.id.content));
		// At entry 1 Up is hidden, and a further Up leaves the entry at 1.
		assertEquals(View.INVISIBLE, info.findViewById(R.id.btnUp).getVisibility());
		click(R.id.btnUp);
		assertEquals("第一簽", text(R.id.tvQTitle));
		click(R.id.btnNext);
		assertEquals("第二簽", text(R.id.tvQTitle));
		assertEquals(View.VISIBLE, info.findViewById(R.id.btnUp).getVisibility());

		open(99);
		// This new screen at entry 99 still opens on the third tab chosen in the screen before.
		assertEquals("【东坡解】", text(R.id.tvTitle));
		click(R.id.btnNext);
		// Two Nexts from 99 stop at 100, the last entry, where Next is hidden.
		click(R.id.btnNext);
		assertEquals("第一百簽", text(R.id.tvQTitle));
		assertEquals(View.INVISIBLE, info.findViewById(R.id.btnNext).getVisibility());
		click(R.id.btnUp);
		assertEquals("第九十九簽", text(R.id.tvQTitle));
		assertEquals(View.VISIBLE, info.findViewById(R.id.btnNext).getVisibility());

		Config config = (Config) info.getApplicationContext();
		info.finish();
		// The values are read only after finish(), so they show that finishing sets both back to
		// 1.
		assertEquals(1, config.getIndexId());
		assertEquals(1, config.getTag());
	}

	@Test
	public void pressedTabShowsShape2() {
		open(1);
		View tab = info.findViewById(R.id.tvField2);
		tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(R.drawable.shape2, shadowOf(tab.getBackground()).getCreatedFromResId());
		tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// On release the tab has no background at all, not the drawable it started with.
		assertNull(tab.getBackground());
	}

	private Intent share(int item) {
		click(R.id.btnShare);
		// The share dialog lists SMS as item 0 and mail as item 1. The intent the pick started is
		// returned.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return shadowOf(info).getNextStartedActivity();
	}

	@Test
	public void sharesBySmsAndMail() {
		open(5);
		StringBuilder sections = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			String section = "第五簽" + HEADINGS[i] + "（占位）";
			// Shared text puts each heading in brackets, joins the sections with \n and has no
			// indent. Sections 7 and 8 start on a new line, and their two lines are joined with
			// \n.
			sections.append(i == 0 ? "" : "\n").append("【").append(HEADINGS[i]).append("】")
					.append(i < 6 ? section : "\n" + section + "一\n" + section + "二");
		}
		Intent sms = share(0);
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The SMS body puts the entry title and a newline before the sections.
		assertEquals("第五簽\n" + sections, sms.getStringExtra("sms_body"));

		Intent chooser = share(1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals("第五簽", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// For mail, the title goes in the subject only, and the body is just the sections.
		assertEquals(sections.toString(), mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
