/*
 * Dialog click listener that ignores the click; the view passed to the constructor is also
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.WeShopLoginView;

public final class NoOpDialogClickListener implements
		DialogInterface.OnClickListener {

	public NoOpDialogClickListener(WeShopLoginView view) {

	}

	public final void onClick(DialogInterface dialog, int which) {

	}
}
