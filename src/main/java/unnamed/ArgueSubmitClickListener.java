/*
 * Starts the argue submission on click. It shows the activity's progress dialog, then runs
 * ArgueSubmitTask on a new thread, which later dismisses that dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.WeShopArgueActivity;

public final class ArgueSubmitClickListener implements View.OnClickListener
{
	final WeShopArgueActivity activity;
	
    public ArgueSubmitClickListener(WeShopArgueActivity weShopArgueActivity) 
    {
        activity = weShopArgueActivity;
    }

    @Override
	public final void onClick(View view) 
    {
        WeShopArgueActivity.getProgressDialog(activity).show();
        // The request runs off the UI thread so the dialog stays responsive while the network call
        // blocks.
        new Thread(new ArgueSubmitTask(this)).start();
    }
}
