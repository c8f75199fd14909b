/*
 * Holds a menu row's icon and label views; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A menu bar row's views. */
final class ItemViewHolder {
	ImageView icon;
	TextView label;

	ItemViewHolder(ActionListAdapter adapter) {
	}
}
