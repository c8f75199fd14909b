/*
 * Click handler for the map's locate button that posts a MapLocateRunnable to the map view's
 * handler instead of acting inside the click itself.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {
	final CListGMapView view;

	public MapLocateClickListener(CListGMapView paramCListGMapView) {
		this.view = paramCListGMapView;
	}

	public final void onClick(View paramView) {
		this.view.handler.post(new MapLocateRunnable(this));
	}
}
