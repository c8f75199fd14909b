package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	private CityAdapter adapter ;
	private int position;

	CityItemTouchListener(CityAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Returns false so the click listener still gets the tap.
	 */
	public final boolean onTouch(View touchedView, MotionEvent event) {
		// ACTION_DOWN (0) shows the pressed colour. Every other action except ACTION_MOVE (2),
		// such as up or cancel, restores the row's normal colour.
		if (event.getAction() == 0) {
			touchedView.setBackgroundColor(touchedView.getResources().getColor(2131230815));
		} else if (event.getAction() != 2) {
			// This must match CityAdapter's colouring for each level, or rows change colour after
			// a touch. -1 is opaque white.
			switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
			case 0:
			default:
				touchedView.setBackgroundColor(-1);
				break;
			case 2:
				if (this.position == 0) {
					touchedView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(2131230814)));
				} else if (this.position == 1) {
					touchedView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(
									this.adapter.view).getString(2131230814).replace("#ff", "#7f")));
				} else {
					touchedView.setBackgroundColor(-1);
				}
				break;
			case 1:
				if (this.position == 0) {
					touchedView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(2131230814)));
				} else {
					touchedView.setBackgroundColor(-1);
				}
				break;
			}
		}
		return false;
	}
}
