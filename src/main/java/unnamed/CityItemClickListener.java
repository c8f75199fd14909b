package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3622909.view.WeShopSelectCityView;

/**
 * Handles a tap on a city row: rows below the current level are ancestors and step back, while
 * other rows finish the pick at level 2 or above or load the next level.
 */
final class CityItemClickListener implements View.OnClickListener {
	
	final CityAdapter adapter;
	
	final int position;

	CityItemClickListener(CityAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View clickedView) {
		WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
		// At level L, rows 0 to L-1 are ancestors; at level 0 every row is a city.
		if (this.position >= WeShopSelectCityView
				.getLevel(this.adapter.view)) {
			if (WeShopSelectCityView.getLevel(this.adapter.view) >= 2) {
				// At level 2 or above the tapped city is appended to the picked chain, and the
				// whole chain is returned with result 10000.
				WeShopSelectCityView.getPreCities(this.adapter.view).add(
						this.adapter.items.get(this.position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity",
						WeShopSelectCityView.getPreCities(this.adapter.view));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000,
						intent);
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
			} else {
				new Thread(new CityLoader(this)).start();
				// CityLoader dismisses the progress dialog when the load ends.
				return;
			}
		} else {
			if (this.position == 1) {
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
				
			} else if (this.position == 0)  {
				// Only at level 2 does row 0 set result 10001, which CitySelectResultHandler
				// answers by finishing its own screen too.
				if (WeShopSelectCityView.getLevel(adapter.view) == 2) {
					WeShopSelectCityView.getActivity(this.adapter.view)
							.setResult(10001);
				}
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
				
			} 
		}
		WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
	}
}
