/*
 * Sends an order's pay request in the background, then starts the payment step for payType on the
 * UI thread. doInBackground stores the parsed PayResponse on the activity and returns false on a
 * failed status or any exception. onPostExecute reads that stored response back: type 1 goes to a
 * callback task, type 2 to PayHelper, types 3 and 4 become a type-10 action, and type 5 starts the
 * Initialize activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class OrderPayTask extends AsyncTask
{
	final WeShopPayActivity activity;
	private long orderId;
	private String orderIds;
	private Context context;
	private int payType;
	
	public OrderPayTask(WeShopPayActivity activity, String orderIds, long orderId, Context context, int payType)
	{
		this.activity = activity;
		this.orderId = orderId;
		this.orderIds = orderIds;
		this.context = context;
		this.payType = payType;
	}
	
	/**
	 * 支付请求
	 */
	private Boolean runPayRequest()
	{
	    boolean result = true;

	    try
	    {
	    	// Example: orderId 42, orderIds "42,43" and payType 3 give the query
	    	// ?TID=42&TIDs=42,43&PayType=3, with the common parameters appended.
	    	String url = ServerConfig.getBaseUrl(this.context, "") + "/weshop/order/WsOrderPay." + ServerConfig.pageExtension
	    			+ "?TID=" + this.orderId + "&TIDs=" + this.orderIds + "&PayType=" + this.payType
	    			+ ServerConfig.getCommonParams(this.context);
	    	// Kept on the activity because onPostExecute later reads the response data from there,
	    	// not from this method's result.
	    	WeShopPayActivity.setPayResponse(this.activity, new PayResponse(HttpClient.request(this.context, url, 0, true, false)));
	    	
	    	if (!WeShopPayActivity.getPayResponse(this.activity).status.success) {
	            result = false;
	        }
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        result = false;
	    }
	    
	    return result;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
	    return runPayRequest();
	}

	protected final void onPostExecute(Object obj)
	{
	    Boolean result = (Boolean) obj;
	    if(result)
	    {
		    try
		    {
			    ActionItem action = new ActionItem();
		    	switch(payType)
		    	{
		    	case 1:
		    		// When the callback task accepts the data, the current progress is replaced by
		    		// a new progress dialog; otherwise nothing more is shown.
		    		if (new AlipayCallbackTask().process(WeShopPayActivity.getPayResponse(this.activity).data, WeShopPayActivity.getPayInfo(this.activity), 1, this.activity))
		            {
		    			this.activity.hideProgress();
		    			String str = this.activity.getString(2131165265);
		    			WeShopPayActivity.setProgressDialog(this.activity, ApiClient.showProgressDialog(this.activity, null, str, false));
		                break;
		            }
		    		break;
		    	case 2:
		    		this.activity.hideProgress();
		    		String payCoupon = WeShopPayActivity.getPayResponse(this.activity).data;
		    		// A non-zero result from PayHelper.pay opens a dialog offering an install,
		    		// with confirm and cancel listeners bound to this task.
		    		int i = (PayHelper.pay(this.activity, null, null, payCoupon, "00") != 0) ? 1 : 0;
		    		  if (i != 0)
		    		  {
		    		  AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
		    		  localBuilder.setIcon(2130837672).setTitle(R.string.alert_dialog).setMessage(R.string.pay_unionpay_install)
		    		  .setPositiveButton(R.string.pay_install, new PayAlertConfirmListener(this)).setNegativeButton(R.string.pay_cancel, new PayAlertCancelListener(this));
		    		  localBuilder.create().show();
		    		}
		    		break;
		    	case 3:
		    		this.activity.hideProgress();
		    		// Types 3 and 4 share this path: the activity is flagged as having launched
		    		// payment before the data is launched as a type-10 action.
		    		action.type = 10;
		    		action.data = WeShopPayActivity.getPayResponse(this.activity).data;
		    		WeShopPayActivity.setPayLaunched(this.activity, true);
		    		ActionLauncher.launch(this.context, action, null);
		    		break;
		    	case 4:
		    		this.activity.hideProgress();
		    		action.type = 10;
		    		action.data = WeShopPayActivity.getPayResponse(this.activity).data;
		    		WeShopPayActivity.setPayLaunched(this.activity, true);
		    		ActionLauncher.launch(this.context, action, null);
		    		break;
		    	case 5:
		    	{
					this.activity.hideProgress();
					if (WeShopPayActivity.getPayResponse(this.activity).data != null) {
						// The data is split on '|' and its third field must be non-empty. Only
						// then is Initialize started with the whole data as the "xml" extra, for a
						// result with request code 0. Fewer than three fields throws and is caught
						// below.
						String[] ss = WeShopPayActivity.getPayResponse(this.activity).data
								.split("\\|");
						if (!ss[2].equals("") && ss[2] != null) {
							Intent intent = new Intent(this.activity,
									Initialize.class);
							intent.putExtra("xml",
									WeShopPayActivity.getPayResponse(this.activity).data);
							intent.putExtra("istest", "0");
							this.activity.startActivityForResult(intent, 0);
						} else {
							Toast.makeText(
									this.activity,
									this.activity
											.getResources()
											.getString(
													R.string.pay_serial_empty),
									Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(
								this.activity,
								this.activity.getResources().getString(R.string.pay_data_empty),
								Toast.LENGTH_LONG).show();
					}
				}
		    		break;
				}
		    }
		    catch (Exception e)
		    {
		    	// Any exception in the branches above ends in the same short pay-error toast as a
		    	// failed request.
		    	Toast.makeText(this.activity, R.string.pay_error, Toast.LENGTH_SHORT).show();
		    }
	    }
	    else
	    {
	    	// A refused or failed pay request closes the progress and says so.
	    	this.activity.hideProgress();
	    	Toast.makeText(this.activity, R.string.pay_error, Toast.LENGTH_SHORT).show();
	    }
	    
	    super.onPostExecute(obj);
	}

}
