package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.main;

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
		case 210: // receiver addresses
		case 211: // new receiver address
		case 213: // change a receiver address
		case 200004: // receiver address detail
		case 200005: // area picker
		case 1600: // order cart
		case 1601: // shopping cart
		case 1602: // order a product
			intent = new Intent(context, BaseActivity.class);
			break;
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

	/** Opens the view that item's type hosts in activity's page container. */
	public static void openView(BaseActivity activity, ActionItem item, ViewGroup container) {
		switch (item.type) {
		case 210:
			container.addView(new cn.zhui.client3622909.view.WeShopReceiverAddressMgtView(activity));
			break;
		case 211:
		case 213:
			container.addView(new cn.zhui.client3622909.view.WeShopReceiverAddressAddView(activity));
			break;
		case 200004:
			container.addView(new cn.zhui.client3622909.view.WeShopReceiverAddressDetailView(activity));
			break;
		case 200005:
			container.addView(new cn.zhui.client3622909.view.WeShopSelectCityView(activity));
			break;
		case 1600:
			container.addView(new cn.zhui.client3622909.view.WeShopOrderCartView(activity, item));
			break;
		case 1601:
			container.addView(new cn.zhui.client3622909.view.WeShopCartView(activity));
			break;
		case 1602:
			container.addView(new cn.zhui.client3622909.view.WeShopOrderSubmitView(activity, item));
			break;
		}
	}
}
