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
		case 1800: // A10: shops around
			intent = new Intent(context, BaseActivity.class);
			break;
		case 281: // A10: a shop location's detail; SourceID is the location's id
			new ShopDetailLoadTask(context, item, 0, Integer.parseInt(item.sourceId), null, null, null).execute();
			return;
		case 1900: // A11: a shop's home; ActionParam names the shop
			new ShopHomeTask(context, item, 0, null, null, null).execute();
			return;
		case 1901: // A11: a goods' detail; ActionParam names the goods
		case 1902: // A11: a shop's comments; Url names the list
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
}
