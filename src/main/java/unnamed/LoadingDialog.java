/*
 * Builds a progress dialog that already carries the loading text; the constructor is private, so
 * create is the only way to get one, and the caller still has to show it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3622909.R;

/** The "loading" dialog shown while a screen's data comes from the back end. */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		return dialog;
	}
}
