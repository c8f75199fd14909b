/*
 * Turns a raw payment result into UI. It dismisses the progress, cuts the resultStatus value out
 * of the string, and checks the string with PayResultParser against the activity's pay type. It
 * then shows a warning, or finishes with a result and opens a follow-up screen, or shows an error
 * message chosen by code.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopPayActivity;

/**
 * Handles the payment result string on the handler's thread. Only what == 1 is acted on.
 */
public final class WeShopPayResultHandler extends Handler
{
	private WeShopPayActivity activity = null;
	
	public WeShopPayResultHandler(WeShopPayActivity activity)
	{
		super();
		this.activity = activity;
	}
	
    public final void handleMessage(Message msg) 
    {
		try {
	        String res; 
	        
			// msg.obj must be a String or null. Any other type throws ClassCastException here, and
			// the outer catch only logs it.
			res = (String)msg.obj; 
	        switch (msg.what) 
	        { 
	            case 1:
	            	// Progress is dismissed first, so it closes on every outcome below, including
	            	// the fallback dialog.
	            	activity.hideProgress();
	            	
	                String resultInfo;
	                String resultStatus; 
	                try
	                {
		                // resultStatus is cut from just after "resultStatus=" up to and including
		                // the next "}". For example, "resultStatus={9000};memo={}" gives "{9000}".
		                resultInfo = res;
		                String ms ="resultStatus=";
		                // If the marker is missing, TMEM_a is -1, so both the search for "}" and
		                // the cut start at index 12 instead of failing here.
		                int TMEM_a=resultInfo.indexOf(ms);
		                // If no "}" follows, TMEM_b is -1 and substring throws, so the catch below
		                // shows the raw result.
		                int TMEM_b=resultInfo.indexOf("}",TMEM_a+ms.length());
		                resultStatus=resultInfo.substring(ms.length()+TMEM_a, TMEM_b+1);
		        		
		        		PayResultParser parser = new PayResultParser(res); 
		                
		                // A check result of 1 shows the unsafe warning and skips the status
		                // handling.
		                if (parser.check(WeShopPayActivity.getPayInfo(activity).payType) == 1) 
	                    {
							ApiClient.showDialog(activity, activity.getString(R.string.label_warn), activity.getResources().getString(R.string.unsafe_msp), android.R.drawable.ic_dialog_alert);
	                    }
		                else  
		                {
	                		// Only the exact text "{9000}" counts as success; a variant such as "{
	                		// 9000}" goes to the error branch.
	                		if (resultStatus.equals("{9000}")) 
	                        {
		        				// When the screen was opened with request code 60235, that code is
		        				// returned as the result; otherwise 1 is returned.
		        				if (WeShopPayActivity.getRequestCode(activity) != 60235) {
		    						activity.setResult(1);
		        				}
		        				else {
		    						activity.setResult(60235);
		        				}
		        				// finish only schedules the close, so this activity can still
		        				// start the follow-up screen below.
		        				activity.finish();
		    					// The follow-up screen receives buyok set to true, the activity's
		    					// toUID value, and a bare ActionItem of type 200003 under the
		    					// "ActionItem" key.
		    					Intent intent = new Intent(activity.getBaseContext(),BaseActivity.class);
		    					ActionItem action = new ActionItem();
		    					action.type = 200003;
		    					intent.putExtra("buyok", true);
		    					intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
		    					intent.putExtra("ActionItem", action);
		    					activity.startActivityForResult(intent, 60234);
	                        }
	                        else { 			
		                        // This strips the braces, so "{1234}" gives "1234" and the string
		                        // resource alpay_error_1234. If that resource is missing, the
		                        // lookup fails and the catch shows the raw result.
		                        String errorID=resultStatus.substring(1, resultStatus.length()-1);
		                        String resString=activity.getString(activity.getResources().getIdentifier("alpay_error_"+errorID, "string", activity.getPackageName()));
		                        ApiClient.showDialog(activity, activity.getString(R.string.label_warn), resString, 2130837752);
	                        } 
		                }
	                }
	                catch (Exception e) 
	                { 
	                	e.printStackTrace();
	                    // Any parse or lookup failure shows the raw result string instead.
	                    ApiClient.showDialog(activity, activity.getString(R.string.label_warn), res, 2130837752);
	                } 
	                break;
	            default:
	        		break;
	        }
	        // Runs for every value of what, so the base Handler also receives the message.
	        super.handleMessage(msg);
		} catch (Exception e) {
			// Anything thrown outside the inner try, such as a bad cast of obj, is only printed,
			// and no dialog appears.
			e.printStackTrace();
		}
    }
}
