/*
 * Turns shaking into a drawn lot number. The accelerometer listener is registered in onResume and
 * removed in onPause or before leaving. Each reading goes through process, which plays a sound and
 * swaps the image on each shake, and eventually opens ShowQianNO with a number from 1 to 100.
 */
package com.garberia.guandilingqian;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Random;

/**
 * 手动摇签界面
 * 
 */
public class ActivityMain extends Activity implements SensorEventListener {

	/** 传感器采样频率 */
	private int sensorDelay = SensorManager.SENSOR_DELAY_UI;

	private ImageView imageView;

	/** 声音播放器 */
	private MediaPlayer player;

	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Previous readings; null until the first event arrives, and that first event only sets the
	 * baseline.
	 */
	private Float tempY = null, tempZ;
	private int count = 0;
	
	/**
	 * Last rolled number; a draw needs a new roll within 1 of it.
	 */
	private int qianNO;
	
	Random random = new Random();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		imageView = (ImageView) findViewById(R.id.IvQian);

		// 加载声音资源
		player = MediaPlayer.create(this, R.raw.right);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		sensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
	}

	private void registerListener() {
		sensorManager.registerListener(this, sensor, sensorDelay);
	}

	private void unregisterListener() {
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.registerListener();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.unregisterListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onSensorChanged(SensorEvent event) {
		synchronized (this) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			this.process(x, y, z);
		}
	}

	private void process(float x, float y, float z) {
		if (tempY == null || tempZ == null) {
			// 首次取值,不计算
		} else {
			// A shake is a change of more than 3 in Y between two consecutive readings.
			if (Math.abs(y - tempY) > 3) {
				if (!player.isPlaying()) {
					player.start();
				}

				// 摇动超过7次且新签号与上次相近时出签
				count++;
				int temp = random.nextInt(100)+1;
				// For example, with count 8 and qianNO 42, a roll of 41 to 43 opens the result,
				// while a roll of 50 replaces qianNO and shaking goes on.
				if (count > 7 && Math.abs(qianNO - temp) < 2) {
					count = 0;
					Jump(temp);
				}
				else{
					qianNO = temp;
				}

				imageView.setBackgroundResource(R.drawable.qian_2);

			} else {
				imageView.setBackgroundResource(R.drawable.qian_1);
			}
		}
		tempY = y;
		tempZ = z;
	}

	private void Jump(int value) {
		// Stops further shakes from opening more result screens; onResume registers again when
		// this screen returns.
		this.unregisterListener();

		Intent intent = new Intent(this,ShowQianNO.class);
		intent.putExtra("QianNO", value);
		startActivity(intent);
	}
}
