/*
 * Holds a city row's name view; the adapter argument is not kept.
 */
package unnamed;

import android.widget.TextView;

/** Caches one city row's name view. */
final class CityViewHolder {
	TextView nameText;

	CityViewHolder(CityAdapter adapter) {
	}
}
