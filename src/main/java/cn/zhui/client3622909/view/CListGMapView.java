/*
 * Puts a Google MapView into the screen's page container and adds a locate button, whose clicks go
 * to MapLocateClickListener. The map, the button, the location client and the locating flag all
 * live on this screen, and the static accessors hand them to that listener. The map view gets its
 * onCreate call before getMap is read, and the location client is created last, with no callbacks.
 */
package cn.zhui.client3622909.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import unnamed.MapLocateClickListener;

/** A list's places on a Google map, with a button that toggles locating. */
public class CListGMapView extends BaseActivity {
	public Handler handler = new Handler();
	private GoogleMap map;
	private Button locateButton;
	/**
	 * False until setLocating changes it; the button's starting background matches this off state.
	 */
	private boolean locating;
	private LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MapView mapView = new MapView(this);
		// The map view must get the screen's lifecycle calls, starting with this one, before its
		// map is used.
		mapView.onCreate(savedInstanceState);
		this.pageContainer.addView(mapView);
		this.map = mapView.getMap();
		this.locateButton = new Button(this);
		this.locateButton.setText(R.string.locate);
		// The button starts with the off background, matching locating, which starts false.
		this.locateButton.setBackgroundResource(R.drawable.locate_off);
		this.locateButton.setOnClickListener(new MapLocateClickListener(this));
		this.pageContainer.addView(this.locateButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Both callback arguments are null, so the client reports nothing back to this screen.
		this.locationClient = new LocationClient(this, null, null);
	}

	/**
	 * True when either the GPS or the network provider is on; false only when both are off.
	 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static boolean isLocating(CListGMapView view) {
		return view.locating;
	}

	public static void setLocating(CListGMapView view, boolean locating) {
		view.locating = locating;
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static Button getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}
}
