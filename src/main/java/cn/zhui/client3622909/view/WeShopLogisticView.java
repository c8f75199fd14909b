/*
 * Shows an order's packages as a row of equal-width tabs, with the tracking steps of the selected
 * package below them. The constructor inflates the layout and shows the loading dialog. It then
 * calls the onClick of a LogisticItemClickListener directly, with the still-empty items list and
 * the activity's current action; each tab gets the same kind of listener. showLogistic handles
 * each answer: on failure it shows the message, on the first answer with packages it stores them
 * and draws the tabs, and on every success it redraws the steps.
 */
package cn.zhui.client3622909.view;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LoadingDialog;
import unnamed.LogisticData;
import unnamed.LogisticItemClickListener;

/** An order's logistics: its packages as tabs, and the tracking steps of the selected one. */
public class WeShopLogisticView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final LoadingDialog loadingDialog;
	private final LinearLayout logisticLayout;
	private final LinearLayout stepsLayout;
	/**
	 * Empty until the first successful answer that has packages; showLogistic uses that emptiness
	 * to tell it is the first one.
	 */
	private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public WeShopLogisticView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.logistic_view, this);
		this.logisticLayout = (LinearLayout) findViewById(R.id.logistic_packages);
		this.stepsLayout = (LinearLayout) findViewById(R.id.logistic_steps);
		this.loadingDialog = LoadingDialog.create(activity);
		this.loadingDialog.show();
		new LogisticItemClickListener(this, this.items, activity.currentAction).onClick(this);
	}

	/** Draws items as tabs in layout, the selected one marked. */
	public void refreshList(List items, LinearLayout layout) {
		// Old tabs are removed first, so calling this again redraws the row instead of adding to
		// it.
		layout.removeAllViews();
		for (Object o : items) {
			ActionItem item = (ActionItem) o;
			TextView tab = new TextView(this.activity);
			tab.setText(item.title);
			tab.setPadding(16, 16, 16, 16);
			tab.setBackgroundResource(item.selected ? R.color.logistic_selected : R.color.logistic_normal);
			tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
			// Width 0 with weight 1 splits the row equally, so with three packages each tab takes
			// a third.
			layout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
		}
	}

	/** Shows data's steps; the first answer also gives the packages, the first of them selected. */
	public static void showLogistic(WeShopLogisticView view, LogisticData data) {
		if (!data.status.success) {
			ActionLauncher.showMessage(view.activity, data.status.message, null);
			return;
		}
		// Packages are taken only once. An answer with no packages leaves items empty, so a later
		// answer can still fill the tabs.
		if (view.items.isEmpty() && !data.packages.isEmpty()) {
			// The first package is marked selected before drawing, so it gets the selected colour.
			data.packages.get(0).selected = true;
			view.items.addAll(data.packages);
			view.refreshList(view.items, view.logisticLayout);
		}
		// Cleared on every successful answer, so only the latest answer's steps are shown.
		view.stepsLayout.removeAllViews();
		for (String step : data.steps) {
			TextView text = new TextView(view.activity);
			text.setText(step);
			text.setPadding(16, 8, 16, 8);
			view.stepsLayout.addView(text);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LinearLayout getLogisticLayout(WeShopLogisticView view) {
		return view.logisticLayout;
	}

	public static LoadingDialog getLoadingDialog(WeShopLogisticView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}
}
