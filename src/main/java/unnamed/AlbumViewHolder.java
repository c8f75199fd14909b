/*
 * Wires the camera button to a CameraCaptureListener that receives this holder; the listener
 * reaches the album view through it.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopAlbumView;

/** The album's camera button and the album it adds to. */
public final class AlbumViewHolder {
	final WeShopAlbumView albumView;

	public AlbumViewHolder(WeShopAlbumView albumView, android.view.View cameraButton) {
		this.albumView = albumView;
		cameraButton.setOnClickListener(new CameraCaptureListener(this));
	}
}
