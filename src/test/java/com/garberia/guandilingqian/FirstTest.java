/*
 * Robolectric tests that drive the launcher's First screen and the screens it opens. start()
 * resolves the launcher activity from the package manager, and click() presses a view and returns
 * the intent that the press started, if any. Each test then builds the target activity from that
 * intent to check the next step. The tests cover the ad log, the shake and random draws, typed
 * look-up with its range toast, and the bundled About page.
 */
package com.garberia.guandilingqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** Jobs started from the launcher's First screen: start, shake and random draws, look-up, About. */
@RunWith(RobolectricTestRunner.class)
public class FirstTest {

	/** Opens the activity that the manifest's launcher entry names. */
	static First start() throws Exception {
		// Going through the launch intent rather than naming First makes the test fail if the
		// manifest's launcher entry points at another activity, since the cast to First would then
		// throw.
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so the returned activity has its views
		// laid out and clickable.
		return (First) Robolectric.buildActivity(type, launch).setup().get();
	}

	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling the main looper runs work that the click posted, so a startActivity queued that
		// way is recorded before it is read; the result is null when nothing was started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startsFromLauncherWithFourButtonsAndAdStandIn() throws Exception {
		First first = start();
		for (int id : new int[] { R.id.btnHand, R.id.btnRandom, R.id.btnUnscramble, R.id.btnAbout }) {
			assertEquals(View.VISIBLE, first.findViewById(id).getVisibility());
		}
		// The AdMogo stub logs each setTestMode call under its tag, so this first entry shows the
		// app turned test mode off during setup.
		assertEquals("test mode false", ShadowLog.getLogsForTag("AdMogo").get(0).msg);
	}

	@Test
	public void shakeDrawOpensNumberScreenWhenNewNumberIsCloseAfterSevenShakes() throws Exception {
		// Every media source reports a 60000 ms duration with no preparation delay, so the player
		// the screen creates can prepare and play at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		MediaPlayer[] player = new MediaPlayer[1];
		// Keeps the last player the screen creates, so the test can check it after the first
		// shake.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
		ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class,
				click(start(), R.id.btnHand));
		ShadowSensorManager sensors = shadowOf((SensorManager) controller.get()
				.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added before setup(), so it already exists when the activity looks
		// it up to register its listener.
		sensors.addSensor(accelerometer);
		ActivityMain main = controller.setup().get();
		// Each nextInt call takes the next entry and returns it minus one, so a draw of 80 comes
		// out as 79. The ninth call uses the last entry, and a tenth would run past the array.
		int[] draws = { 50, 50, 50, 50, 50, 50, 50, 80, 81 };
		main.random = new Random() {
			int next;

			@Override
			public int nextInt(int bound) {
				return draws[next++] - 1;
			}
		};
		View stick = main.findViewById(R.id.IvQian);
		float y = 0;
		// This first reading at y = 0 only gives a baseline and starts nothing.
		sensors.sendSensorEventToListeners(reading(accelerometer, y));
		for (int shake = 1; shake <= 9; shake++) {
			assertNull(shadowOf(main).getNextStartedActivity());
			// y alternates 10, 0, 10, ..., so each reading moves 10 from the one before; only
			// after the ninth such reading does the number screen open, with 81.
			y = 10 - y;
			sensors.sendSensorEventToListeners(reading(accelerometer, y));
			if (shake == 1) {
				assertTrue(player[0].isPlaying());
				assertEquals(R.raw.right, shadowOf(player[0]).getSourceResId());
				assertEquals(R.drawable.qian_2, shadowOf(stick.getBackground()).getCreatedFromResId());
				// A move of only 2 from the last reading puts the stick back to qian_1 without
				// another draw.
				sensors.sendSensorEventToListeners(reading(accelerometer, y + 2));
				assertEquals(R.drawable.qian_1, shadowOf(stick.getBackground()).getCreatedFromResId());
			}
		}
		Intent drawn = shadowOf(main).getNextStartedActivity();
		assertEquals(ShowQianNO.class.getName(), drawn.getComponent().getClassName());
		assertEquals(81, drawn.getIntExtra("QianNO", 0));
		// Once a number is drawn the listener is gone, and the pause and resume cycle below
		// registers it again.
		assertFalse(sensors.hasListener(main));
		controller.pause().resume();
		assertTrue(sensors.hasListener(main));
	}

	private static SensorEvent reading(Sensor sensor, float y) {
		// x stays 0 and z stays at 9.8, so only y changes between readings.
		return SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] { 0, y, 9.8f })
				.build();
	}

	@Test
	public void randomDrawOpensNumberScreenWithOneToHundred() throws Exception {
		// This draw uses the real Random, so only the 1 to 100 range is checked, not a number.
		Intent intent = click(start(), R.id.btnRandom);
		assertEquals(ShowQianNO.class.getName(), intent.getComponent().getClassName());
		int number = intent.getIntExtra("QianNO", 0);
		assertTrue(number >= 1 && number <= 100);
	}

	private static AlertDialog typeNumber(First first, String text, int button) {
		first.findViewById(R.id.btnUnscramble).performClick();
		// The look-up dialog is the latest AlertDialog shown; the text is typed into its etNumber
		// field before the chosen button is pressed.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.etNumber)).setText(text);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void typedNumberOpensThatEntry() throws Exception {
		First first = start();
		typeNumber(first, "42", AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(first).getNextStartedActivity();
		assertEquals(42, intent.getIntExtra("QianNO", 0));
		ShowInfo info = Robolectric.buildActivity(ShowInfo.class, intent).setup().get();
		assertEquals("第四十二簽", ((TextView) info.findViewById(R.id.tvQTitle)).getText().toString());
		// The content view shows the first section, indented by two full-width spaces.
		assertEquals("　　第四十二簽签诗（占位）",
				((TextView) info.findViewById(R.id.content)).getText().toString());
	}

	@Test
	public void badNumberShowsToastAndCancelOpensNothing() throws Exception {
		First first = start();
		// Both an empty entry and 101, just past the top, give the same range toast and start
		// nothing.
		for (String text : new String[] { "", "101" }) {
			ShadowToast.reset();
			typeNumber(first, text, AlertDialog.BUTTON_POSITIVE);
			assertEquals("签号必须是在1~100之间", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(first).getNextStartedActivity());
		}
		ShadowToast.reset();
		// Cancel with a valid number shows no toast and opens nothing.
		typeNumber(first, "5", AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(shadowOf(first).getNextStartedActivity());
	}

	@Test
	public void aboutLoadsBundledInfoPage() throws Exception {
		Intent intent = click(start(), R.id.btnAbout);
		WebAbout about = Robolectric.buildActivity(WebAbout.class, intent).setup().get();
		WebView web = about.findViewById(R.id.wbabout);
		assertEquals("file:///android_asset/info.htm", shadowOf(web).getLastLoadedUrl());
		// Opening the asset throws if info.htm is not packaged, so this line fails the test when
		// the page is missing.
		about.getAssets().open("info.htm").close();
	}
}
