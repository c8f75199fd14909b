package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.WeShopArgueActivity;
import cn.zhui.client3622909.main;
import cn.zhui.client3622909.view.WeShopLogisticView;
import cn.zhui.client3622909.view.WeShopMyOrderView;
import cn.zhui.client3622909.view.WeShopOrderDetailPage;
import cn.zhui.client.view.WeShopMessageHistroyListView;
import cn.zhui.client.view.WeShopMessageLastListView;

/**
 * Opens the screen of an action item, by its type.
 */
public final class ActionLauncher {
	/** The app's home screen. */
	public static final int TYPE_HOME = 100;

	private ActionLauncher() {
	}

	/**
	 * Opens item's screen from context; suffix (may be null) is added to the item's parameter.
	 */
	public static void launch(Context context, ActionItem item, String suffix) {
		Intent intent;
		switch (item.type) {
		case TYPE_HOME:
			intent = new Intent(context, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			break;
		case 1700: // my orders
		case 1701: // an order's detail
		case 1702: // an order's logistics
		case 2000: // latest messages
			intent = new Intent(context, BaseActivity.class);
			break;
		case 1703: // argue on an order, and 2001: a conversation; both hand a result back
		case 2001:
			intent = new Intent(context, item.type == 1703 ? WeShopArgueActivity.class : BaseActivity.class);
			intent.putExtra("ActionItem", item);
			((Activity) context).startActivityForResult(intent, item.type);
			return;
		default:
			showMessage((Activity) context, item.title, null);
			return;
		}
		intent.putExtra("ActionItem", item);
		context.startActivity(intent);
	}

	/** Opens a page's content inside container. */
	public static void showPage(BaseActivity activity, ActionItem page, ViewGroup container) {
		TextView text = new TextView(activity);
		text.setText(page.title);
		container.addView(text);
	}

	/** Shows message in a dialog with one button that closes it. */
	public static void showMessage(Activity activity, String message, Object result) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	/** Opens into container the view that a screen hosted by activity shows for item, if any. */
	public static void showView(BaseActivity activity, ActionItem item, ViewGroup container) {
		switch (item.type) {
		case 1700:
			container.addView(new WeShopMyOrderView(activity));
			break;
		case 1701:
			container.addView(new WeShopOrderDetailPage(activity));
			break;
		case 1702:
			container.addView(new WeShopLogisticView(activity));
			break;
		case 2000:
			container.addView(new WeShopMessageLastListView(activity));
			break;
		case 2001:
			container.addView(new WeShopMessageHistroyListView(activity));
			break;
		}
	}
}
