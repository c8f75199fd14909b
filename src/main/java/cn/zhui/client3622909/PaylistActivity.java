/*
 * Lists two ways to pay for the action item from the intent: quick pay (code 1) and bank card
 * (code 2). The adapter and the result handler receive this activity and reach the pay response,
 * progress dialog and action item through its fields and static accessors. onActivityResult turns
 * the pay plugin's pay_result extra into a dialog.
 */
package cn.zhui.client3622909;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayResponse;
import unnamed.PayResultDismissListener;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

/**
 * The ways to pay the order of the action item it was opened with; a click asks the back end for
 * the pay data and pays by that way.
 * The billing service's answer shows in a dialog, and so does the pay plugin's, whose OK closes the list.
 */
public class PaylistActivity extends BaseActivity {
	public ActionItem actionItem;
	/** The action item whose order is paid. */
	public ActionItem orderId;
	public ArrayList<PaylistItem> payItems = new ArrayList<PaylistItem>();
	public Handler handler = new PayResultHandler(this);
	private PayResponse payResponse;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// orderId holds the same action item object as actionItem, not a separate id.
		this.orderId = this.actionItem;
		this.payItems.add(new PaylistItem(this, getString(R.string.pay_quick), 1));
		this.payItems.add(new PaylistItem(this, getString(R.string.pay_bank_card), 2));
		ListView list = new ListView(this);
		list.setAdapter(new PaylistAdapter(this, this));
		this.pageContainer.addView(list);
	}

	/** The pay plugin's answer (pay_result: success, fail or cancel). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no data, or without the pay_result extra, is ignored, and requestCode and
		// resultCode are not checked. Only the exact string "success" gives the done text; fail,
		// cancel or anything else gives the not-paid text.
		if (data != null && data.hasExtra("pay_result"))
			new AlertDialog.Builder(this).setTitle(R.string.common_title)
					.setMessage("success".equals(data.getStringExtra("pay_result")) ? R.string.pay_check_done : R.string.pay_not_paid)
					.setPositiveButton(R.string.common_ok, new PayResultDismissListener(this)).show();
	}

	public void hideProgress() {
		// Does nothing when no progress dialog has been set yet.
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static ActionItem getActionItem(PaylistActivity activity) {
		return activity.actionItem;
	}

	public static void setProgressDialog(PaylistActivity activity, Dialog dialog) {
		activity.progressDialog = dialog;
	}
}
