/*
 * Label and payType of one PaylistAdapter row; the activity argument is unused.
 */
package unnamed;

import cn.zhui.client3622909.PaylistActivity;

public final class PaylistItem
{
	  String label;
	  int payType;

	  public PaylistItem(PaylistActivity activity, String label, int payType)
	  {
	    this.label = label;
	    this.payType = payType;
	  }
}
