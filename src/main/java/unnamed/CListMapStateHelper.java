/*
 * Restores a saved Bundle into the map view that CListMapView holds statically; the view passed in
 * is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3622909.view.CListMapView;

public class CListMapStateHelper {
	public CListMapStateHelper(CListMapView view) {
		
	}
	
	public void restoreMapState(Bundle b) {
	    CListMapView.getMapView().onRestoreInstanceState(b);
	}
}
