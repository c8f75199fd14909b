/*
 * Shows a Baidu MapView in the page container and passes the screen's lifecycle on to it. Resume
 * and state saving go straight to the view, while pausing and restoring are handled by
 * CListMapPauseHelper and CListMapStateHelper. The map manager is initialized before the view is
 * built. The view sits in a static field, which getMapView returns to any caller.
 */
package cn.zhui.client3622909.view;

import android.os.Bundle;

import cn.zhui.client3622909.BaseActivity;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;

import unnamed.CListMapPauseHelper;
import unnamed.CListMapStateHelper;
import unnamed.NetworkErrorListener;

/** A list's places on a Baidu map, whose state is kept while the screen is away. */
public class CListMapView extends BaseActivity {
	/**
	 * Static, so every instance shares it, and the latest onCreate replaces it.
	 */
	private static MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK checks its key first; its state callbacks go to the app's listener.
		new BMapManager(getApplicationContext()).init(null, new NetworkErrorListener());
		// Built only after the manager's init above has been called.
		mapView = new MapView(this);
		this.pageContainer.addView(mapView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume follows the screen's own super call.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		new CListMapPauseHelper(this).pauseMap();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		new CListMapStateHelper(this).restoreMapState(savedInstanceState);
	}

	public static MapView getMapView() {
		return mapView;
	}
}
