/*
 * Gives a city row pressed feedback: on press down the row takes the pressed colour, and on any
 * later event except a move its level colour is restored.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	private CityAdapter adapter ;
	/**
	 * Row position fixed at bind time, used to pick which colour to restore.
	 */
	private int position;

	CityItemTouchListener(CityAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View touchedView, MotionEvent event) {
		// Up and cancel both reach the restore branch, so a drag off the row still resets its
		// colour.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchedView.setBackgroundColor(touchedView.getResources().getColor(R.color.city_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// This must match CityAdapter's colouring for each level, or rows change colour after
			// a touch.
			switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
			case 0:
			default:
				touchedView.setBackgroundColor(Color.WHITE);
				break;
			case 2:
				if (this.position == 0) {
					touchedView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_chosen)));
				} else if (this.position == 1) {
					touchedView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(
									this.adapter.view).getString(R.color.city_chosen).replace("#ff", "#7f")));
				} else {
					touchedView.setBackgroundColor(Color.WHITE);
				}
				break;
			case 1:
				if (this.position == 0) {
					touchedView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_chosen)));
				} else {
					touchedView.setBackgroundColor(Color.WHITE);
				}
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
