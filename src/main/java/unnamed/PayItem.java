/*
 * Label and payType of one PayItemAdapter row; the activity argument is not stored.
 */
package unnamed;

import cn.zhui.client3622909.WeShopPayActivity;

/**
 * 支付类型消息对象
 */
public final class PayItem
{
	  String label;
	  int payType;

	  public PayItem(WeShopPayActivity activity, String label, int payType)
	  {
	    this.label = label;
	    this.payType = payType;
	  }
}
