/*
 * Closes the given WeShopArgueActivity by finishing it when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.WeShopArgueActivity;

public final class ArgueCloseClickListener implements View.OnClickListener
{

    private WeShopArgueActivity activity;

    public ArgueCloseClickListener(WeShopArgueActivity weShopArgueActivity)
    {
        activity = weShopArgueActivity;
    }

    @Override
	public final void onClick(View view)
    {
        activity.finish();
    }
}
