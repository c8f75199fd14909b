/*
 * Starts the payment chosen in a PayItemAdapter row. Every branch ends in an OrderPayTask for the
 * row's payType, using the order ids and id read from the activity. Only the preceding step
 * differs. Type 1 needs PayPrecheck to pass. Types 2 to 4 first show a progress dialog and store
 * it on the activity. Type 5 first checks the plugin and prompts an install when it is not ready.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopPayActivity;

final class PayItemClickListener
  implements View.OnClickListener
{
	private PayItemAdapter adapter;
	private int position;
	
	PayItemClickListener(PayItemAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onClick(View paramView)
	{
	    // Any payType outside 1 to 5 matches no case and the tap does nothing.
	    switch(((PayItem)this.adapter.items.get(this.position)).payType)
	    {
	    case 1:
	      // Type 1 shows no progress dialog, and no task starts at all when the precheck fails.
	      if (new PayPrecheck(this.adapter.activity).check())
	      {
	        new OrderPayTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, 
	          ((PayItem)this.adapter.items.get(this.position)).payType).execute();
	      }
	      break;
	      
	    case 2:
		    WeShopPayActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(2131165265)));
		    new OrderPayTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, 
		      ((PayItem)this.adapter.items.get(this.position)).payType).execute();
		    break;
	      
	    case 3:
			WeShopPayActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.pay_opening)));
			new OrderPayTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, 
				      ((PayItem)this.adapter.items.get(this.position)).payType).execute();
	      break;
	      
	    case 4:
			WeShopPayActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.pay_opening)));
			new OrderPayTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, 
				      ((PayItem)this.adapter.items.get(this.position)).payType).execute();
	      break;
	      
	    case 5:
			// The plugin state is checked and stored first, then read back through isPluginReady
			// to choose between paying and prompting an install.
			WeShopPayActivity.setPluginState(this.adapter.activity, WeShopPayActivity.checkPlugin(
					this.adapter.activity, this.adapter.activity,
					(this.adapter.activity
							.getString(2131165738))));
			boolean b = WeShopPayActivity.isPluginReady(this.adapter.activity);
			if (b) {
				String str = this.adapter.activity.getString(2131165265);
				ProgressDialog obj = ProgressDialog.show(
						this.adapter.activity, "", str);
				WeShopPayActivity.setProgressDialog(
						this.adapter.activity, obj);
				new OrderPayTask(this.adapter.activity,
							WeShopPayActivity.getOrderIds(this.adapter.activity),
							WeShopPayActivity.getOrderId(this.adapter.activity),
							this.adapter.context,
							((PayItem) this.adapter.items.get(this.position)).payType).execute();
			} else {
				// Without the plugin no task is started; the activity's install prompt takes over
				// instead.
				adapter.activity.promptPluginInstall();
			}
	    	
	    	break;
		}
	}
}
