/*
 * Runs on a worker thread after a city tap to fetch that city's child cities. On a failed status
 * or when there are no children it shows an alert on the UI thread. When children exist it opens
 * the next picker level with the picked chain placed at the top of the new list. The progress
 * dialog shown by CityItemClickListener is dismissed on every path, including the exception path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoader implements Runnable {
	
	private CityItemClickListener handler;

	CityLoader(CityItemClickListener handler) {
		this.handler = handler;
	}

	public final void run() {
		try {
			CityListResult cityListResult = ApiClient.getCityList(
					WeShopSelectCityView.getActivity(this.handler.adapter.view),
					((CityItem) this.handler.adapter.items.get(this.handler.position)).id);
			if (!cityListResult.status.success) {
				// Dialogs are shown on the screen's thread, not this worker.
				WeShopSelectCityView.getActivity(this.handler.adapter.view).runOnUiThread(() ->
				new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.handler.adapter.view))
						.setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog)
						.setMessage(cityListResult.status.message)
						.setNeutralButton(R.string.alert_dialog_ok, new CityErrorDialogListener(this)).show());
			} else if (cityListResult.hasChildren) {

				// The tapped city is pushed so the chain sent on includes it; it is popped again
				// below so this screen's own chain is unchanged.
				WeShopSelectCityView.getPreCities(this.handler.adapter.view).add(
						this.handler.adapter.items.get(this.handler.position));
				Intent intent = new Intent(
						WeShopSelectCityView.getActivity(this.handler.adapter.view),
						BaseActivity.class);
				Bundle bundle = new Bundle();
				// Prepending the chain puts the ancestors in the first rows, which CityAdapter and
				// CityItemClickListener treat as ancestors: with chain [A] and tapped city B, the
				// new list starts A, B and the new level is 2.
				cityListResult.cities.addAll(0,
						WeShopSelectCityView.getPreCities(this.handler.adapter.view));

				bundle.putSerializable("cityListInfo",
						cityListResult);
				bundle.putInt("level",
						(WeShopSelectCityView.getLevel(this.handler.adapter.view) + 1));
				// A clone is sent because the chain is changed right after.
				bundle.putParcelableArrayList(
						"preCity",
						(ArrayList) WeShopSelectCityView.getPreCities(this.handler.adapter.view)
								.clone());
				WeShopSelectCityView.getPreCities(this.handler.adapter.view).remove(
						WeShopSelectCityView.getPreCities(this.handler.adapter.view).size() - 1);


				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.type = 200005;

				intent.putExtra("ActionItem", actionItem);
				WeShopSelectCityView.getActivity(this.handler.adapter.view)
						.startActivityForResult(intent, 60234);
			} else {
				WeShopSelectCityView.getActivity(this.handler.adapter.view).runOnUiThread(() ->
				new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.handler.adapter.view))
						.setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog)
						.setMessage(R.string.city_no_child)
						.setNeutralButton(R.string.alert_dialog_ok, new CityEmptyDialogListener(this)).show());
			}
			WeShopSelectCityView.getProgressDialog(this.handler.adapter.view).dismiss();
		} catch (Exception e) {

			WeShopSelectCityView.getProgressDialog(this.handler.adapter.view).dismiss();
			e.printStackTrace();
			WeShopSelectCityView.getActivity(this.handler.adapter.view).runOnUiThread(() ->
			new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.handler.adapter.view))
					.setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog)
					.setMessage(R.string.net_fail)
					.setNeutralButton(R.string.alert_dialog_ok, new CityErrorDialogListener(this)).show());
		}
	}
}
