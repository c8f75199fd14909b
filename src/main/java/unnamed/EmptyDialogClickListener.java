/*
 * A dialog button handler that does nothing, so a press has only the dialog's own effect; the
 * activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.BaseActivity;

public final class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {
	public EmptyDialogClickListener(BaseActivity activity) {
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
