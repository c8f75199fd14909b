/*
 * Inflates the map_card layout, hands each of its views to MapCardActivity through static setters,
 * then calls startLoading. The setters must run before startLoading, because MapCardRunnable reads
 * these views through the matching getters.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.MapCardActivity;
import cn.zhui.client3622909.R;

public final class MapCardView extends LinearLayout {
	public MapCardView(MapCardActivity activity, Context paramContext) {
		super(paramContext);
		inflate(paramContext, R.layout.map_card, this);
		MapCardActivity.setLogoView(activity, (ImageView) findViewById(R.id.map_logo));
		MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.map_title));
		MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.map_fulladdress));
		MapCardActivity.setTelephoneView(activity, (TextView) findViewById(R.id.map_telephone));
		MapCardActivity.setInfoView(activity, (TextView) findViewById(R.id.map_info));
		MapCardActivity.setRouteLayout(activity, (RelativeLayout) findViewById(R.id.map_routeline));
		MapCardActivity.startLoading(activity);
	}
}
