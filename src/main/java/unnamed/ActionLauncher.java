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
		case TYPE_WESHOP_LOGIN:
		case TYPE_WESHOP_USER_INFO:
		case TYPE_WESHOP_FRIEND_DYNAMIC:
		case TYPE_WESHOP_ALBUM:
			intent = new Intent(context, BaseActivity.class);
			break;
		case TYPE_WESHOP_PERSONAL_CENTER:
			new OpenActivityTask2(context, item, 0, null, null, null).execute();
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

	/** A5: the shop's phone login, user centre, personal centre, friends' dynamics and album. */
	public static final int TYPE_WESHOP_LOGIN = 1300;
	public static final int TYPE_WESHOP_USER_INFO = 1301;
	public static final int TYPE_WESHOP_PERSONAL_CENTER = 1302;
	public static final int TYPE_WESHOP_FRIEND_DYNAMIC = 1303;
	public static final int TYPE_WESHOP_ALBUM = 1304;
}
