/*
 * Starts a PayAsyncTask for the tapped PaylistAdapter row, with the activity's orderId and the
 * row's payType. Type 1 runs only when PayPrecheck passes and shows no progress dialog. Type 2
 * first shows a progress dialog and stores it on the activity. Any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3622909.PaylistActivity;

final class PaylistClickListener
  implements View.OnClickListener
{
	private PaylistAdapter adapter;
	private int position;
	
	PaylistClickListener(PaylistAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onClick(View paramView)
	{
	    switch(((PaylistItem)this.adapter.items.get(this.position)).payType)
	    {
	    case 1:
	      if (new PayPrecheck(this.adapter.activity).check())
	      {
	        new PayAsyncTask(this.adapter.activity, this.adapter.activity.orderId, 
	          this.adapter.context, ((PaylistItem)this.adapter.items.get(position)).payType).execute();
	      }
	      break;
	      
	    case 2:
		    PaylistActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(2131165265)));
		    new PayAsyncTask(this.adapter.activity, this.adapter.activity.orderId, 
		          this.adapter.context, ((PaylistItem)this.adapter.items.get(position)).payType).execute();
		    break;
	    }
	}
}
