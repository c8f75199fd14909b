package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client3622909.ActionPageActivity;
import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.HtmlModeActivity;
import cn.zhui.client3622909.ImageViewDialogActivity;
import cn.zhui.client3622909.MapCardActivity;
import cn.zhui.client3622909.MediaPlayerActivity;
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
		case 1100:
			intent = new Intent(context, HtmlModeActivity.class);
			break;
		case 1101:
			intent = new Intent(context, ImageViewDialogActivity.class);
			intent.putExtra("SourceID", item.sourceId);
			break;
		case 1102:
			intent = new Intent(context, MediaPlayerActivity.class);
			break;
		case 1103:
			intent = new Intent(context, MapCardActivity.class);
			break;
		case 2100:
			intent = new Intent(context, ActionPageActivity.class);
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
