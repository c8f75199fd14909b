/*
 * Pauses the map view that CListMapView holds statically; the constructor argument is not kept.
 */
package unnamed;

import cn.zhui.client3622909.view.CListMapView;

public class CListMapPauseHelper {
	public CListMapPauseHelper(CListMapView listView) {
		
	}
	
	public void pauseMap() {
    	CListMapView.getMapView().onPause();
    }
}
