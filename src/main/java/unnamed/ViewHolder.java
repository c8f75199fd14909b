/*
 * Holds a grid row's icon and label views. The constructor takes the adapter but sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A row of the image viewer's action grid. */
final class ViewHolder {
	ImageView icon;
	TextView label;

	ViewHolder(ImageGridAdapter adapter) {
	}
}
