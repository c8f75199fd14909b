/*
 * Builds the complaint screen from the required ActionItem extra: its actionParam becomes the
 * query kept in ArgueData, and its title labels the screen. The submit and close listeners each
 * get this activity and reach the loading dialog, the query and the message box through the static
 * getters, so those three fields must be set in onCreate before any click.
 */
package cn.zhui.client3622909;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueCloseClickListener;
import unnamed.ArgueSubmitClickListener;
import unnamed.LoadingDialog;

/** A complaint on an order: its text is sent with the order's parameters; success closes the screen. */
public class WeShopArgueActivity extends Activity {
	/** What the complaint is about, as query parameters. */
	public static final class ArgueData {
		public final String query;

		ArgueData(String query) {
			this.query = query;
		}
	}

	private LoadingDialog progressDialog;
	private ArgueData argueData;
	private EditText msgInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.argue_activity);
		// The extra must be present: without it item is null and the next line throws, ending
		// onCreate.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		this.argueData = new ArgueData(item.actionParam);
		((TextView) findViewById(R.id.argue_title)).setText(item.title);
		this.msgInput = (EditText) findViewById(R.id.argue_msg);
		// Only created here; this class never shows or dismisses it, and the listeners reach it
		// through getProgressDialog.
		this.progressDialog = LoadingDialog.create(this);
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitClickListener(this));
		findViewById(R.id.argue_close).setOnClickListener(new ArgueCloseClickListener(this));
	}

	public static LoadingDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	public static ArgueData getArgueData(WeShopArgueActivity activity) {
		return activity.argueData;
	}

	public static EditText getMsgInput(WeShopArgueActivity activity) {
		return activity.msgInput;
	}
}
