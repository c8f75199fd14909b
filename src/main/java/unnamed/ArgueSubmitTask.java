/*
 * Submits the argue form from a worker thread. It builds a request URL from the base URL, the
 * activity's argue query, the encoded message and common params, then reads the reply's
 * StatusInfo. A failed status or any exception dismisses the progress dialog and posts a toast to
 * the UI thread. Success sets result code 60235 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable
{
    private ArgueSubmitClickListener parent;

    ArgueSubmitTask(ArgueSubmitClickListener listener) 
    {
        parent = listener;
    }

    @Override
	public final void run() 
    {
    	try {
            WeShopArgueActivity activity = parent.activity;
            String argueData = WeShopArgueActivity.getArgueData(parent.activity).query;
            String message = WeShopArgueActivity.getMsgInput(parent.activity).getText().toString();
            
            // Only the message is URL-encoded, with the platform default charset. The argueData
            // query is appended exactly as stored.
            String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + ServerConfig.pageExtension + "?" 
            		+ argueData + "&msg=" + URLEncoder.encode(message) 
            		+ ServerConfig.getCommonParams(activity);
            
            HttpResponse response = HttpClient.request(activity, url, 0, true, false);
            
            final ActionPage page = new ActionPage(response.getObject("StatusInfo"));
            // The dialog is dismissed before branching, so it closes on both the success and the
            // failure status.
            WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();
		    if(!page.success){
		    	// Toasts need a looper, so show it on the UI thread
		    	parent.activity.runOnUiThread(new Runnable() {
		    		@Override
		    		public void run() {
		    			Toast.makeText(parent.activity, page.message, Toast.LENGTH_SHORT).show();
		    		}
		    	});
		    }
		    else{
		    	// The launching activity receives result code 60235 only when the server reports
		    	// success.
		    	parent.activity.setResult(60235);
		    	parent.activity.finish();
		    }
		} catch (Exception e ) {
			 e.printStackTrace();
			// The exception path has its own dismiss, since the dismiss above is skipped when the
			// request or parsing throws.
			WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();
			parent.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(parent.activity, R.string.net_fail, Toast.LENGTH_SHORT).show();
				}
			});
		} 
    }
}
