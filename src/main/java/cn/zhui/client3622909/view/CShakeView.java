/*
 * Listens to the accelerometer while the screen is in front and, on a shake, opens the page for
 * the ActionItem the screen was started with. onResume leaves the start to CShakeStarter, and
 * onPause stops the listener, so sensor updates arrive only between them.
 */
package cn.zhui.client3622909.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import cn.zhui.client3622909.BaseActivity;

import unnamed.ActionItem;
import unnamed.CShakeStarter;
import unnamed.OpenActivityTask;

/** Shake the phone: the module page of the screen's action opens. */
public class CShakeView extends BaseActivity {
	/** Hears the accelerometer while started; a jolt over 15 m/s² beyond gravity is a shake. */
	public final class ShakeListener implements SensorEventListener {
		/**
		 * The time of the last shake in milliseconds; shakes within 1000 ms of it are ignored.
		 */
		private long lastShake;

		public void start() {
			SensorManager manager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			// Readings arrive at the UI delay rate until stop unregisters this listener.
			manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);
		}

		public void stop() {
			((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		}

		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// The magnitude minus gravity: a phone at rest reads about 9.81 and gives about 0,
			// while a reading of 26 gives about 16.2 and counts as a shake.
			double jolt = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
			if (jolt > 15 && System.currentTimeMillis() - this.lastShake > 1000) {
				this.lastShake = System.currentTimeMillis();
				// The item is read again from the intent on every shake.
				ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
				new OpenActivityTask(CShakeView.this, item, "", 0, null, null, null).execute();
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	private final ShakeListener shakeListener = new ShakeListener();

	@Override
	protected void onResume() {
		super.onResume();
		new CShakeStarter(this).shake();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.shakeListener.stop();
	}

	public static ShakeListener getShakeListener(CShakeView view) {
		return view.shakeListener;
	}
}
