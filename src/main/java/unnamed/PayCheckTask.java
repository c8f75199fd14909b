/*
 * Checks from a worker thread whether an order was paid. It builds a WsOrderPayCheck URL from the
 * activity's order id, the id list and common params, then parses the reply as a PayCheckPage.
 * Only a successful status with paid set posts PaySuccessRunnable. Any other reply posts
 * PayFailRunnable, and an exception posts a long toast. All three run through the activity's
 * handler rather than on this thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.zhui.client3622909.WeShopPayActivity;

final class PayCheckTask implements Runnable
{
	final PayCheckDialogListener parent;
	final DialogInterface dialog;
	
	PayCheckTask(PayCheckDialogListener payCheckDialogListener, DialogInterface dialog)
	{
		this.parent = payCheckDialogListener;
		this.dialog = dialog;
	}

	@Override
	public final void run()
	{
		 try
		 {
            WeShopPayActivity activity = parent.activity;
            long tid = WeShopPayActivity.getOrderId(parent.activity);
            String tids = WeShopPayActivity.getOrderIds(parent.activity);
            // TID and TIDs are appended without URL-encoding.
            String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.pageExtension + "?" 
            	+ "TID=" + tid + "&TIDs=" + tids 
            	+ ServerConfig.getCommonParams(activity);
            
            HttpResponse response = HttpClient.request(activity, url, 0, true, false);
            
            PayCheckPage page = new PayCheckPage(response);
		    // Both conditions must hold: a successful status that is not paid still goes to the
		    // failure runnable.
		    if(page.status.success && page.paid){
	            WeShopPayActivity.getHandler(parent.activity).post(new PaySuccessRunnable(this));
		    }
		    else
		    {
	        	WeShopPayActivity.getHandler(parent.activity).post(new PayFailRunnable(this));
		    }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopPayActivity.getHandler(parent.activity).post(() -> Toast.makeText(parent.activity,
                cn.zhui.client3622909.R.string.pay_result_check_failure, Toast.LENGTH_LONG).show());
        }
	}
}
