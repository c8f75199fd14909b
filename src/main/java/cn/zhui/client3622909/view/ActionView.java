/*
 * Loads a back-end action page one page at a time and lays out its rows. The constructor shows a
 * loading dialog and runs loadMore on a new thread. load fetches page pageNumber + 1 there and
 * posts the result, or a network-failure toast, to the main-thread handler. The first successful
 * page sets the title and builds the groups, texts, inputs, check boxes and the actions button.
 * Each later page only adds actions and reopens the choice dialog. The listeners get this view and
 * reach its activity, page data, dialog and loadMore through the static getters.
 */
package cn.zhui.client3622909.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionDialogClickListener;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.ApiClient;
import unnamed.CharCounterTextWatcher;
import unnamed.CheckBoxLayout;
import unnamed.HttpResponse;
import unnamed.ImageViewClickListener;
import unnamed.InputLayout;
import unnamed.LoadingDialog;
import unnamed.TextPair;

/**
 * An action page of the back end: its groups as rows, text pairs, inputs and check boxes, and a
 * row that opens the choice of its actions, loaded page by page.
 */
public class ActionView extends ScrollView {
	private final BaseActivity activity;
	private final ActionItem item;
	private final LinearLayout rows;
	private final LoadingDialog loadingDialog;
	private final Handler handler = new Handler();
	/**
	 * null until the first successful page; show uses null to tell the first page from a later
	 * one.
	 */
	private ActionPage page;
	/**
	 * Starts at 0, so the first loadMore fetches page 1; it is changed only after a page arrives
	 * with success.
	 */
	private int pageNumber;
	/**
	 * The constructor runs this on a new thread because load blocks on the network.
	 */
	private final Runnable loadMore = new Runnable() {
		public void run() {
			load(ActionView.this.pageNumber + 1);
		}
	};

	public ActionView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.rows = new LinearLayout(activity);
		this.rows.setOrientation(LinearLayout.VERTICAL);
		addView(this.rows);
		this.loadingDialog = LoadingDialog.create(activity);
		// Shown before loading starts; show or the failure path dismisses it.
		this.loadingDialog.show();
		new Thread(this.loadMore).start();
	}

	/** Loads page number of the action page (off the main thread) and shows it. */
	private void load(final int number) {
		try {
			// This blocks the calling thread; the view is touched only inside the posted
			// runnables, on the handler's main thread.
			final HttpResponse json = ApiClient.getActionPage(this.activity, this.item.sourceId, number);
			this.handler.post(new Runnable() {
				public void run() {
					show(json, number);
				}
			});
		} catch (Exception e) {
			ApiClient.log("ZhuiDebug", "action page: " + e);
			this.handler.post(new Runnable() {
				public void run() {
					ActionView.this.loadingDialog.dismiss();
					Toast.makeText(ActionView.this.activity, R.string.net_fail, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	private void show(HttpResponse json, int number) {
		this.loadingDialog.dismiss();
		// StatusInfo is read twice, and Finished is taken straight from it, replacing whatever the
		// ActionPage built.
		ActionPage loaded = new ActionPage(json.getObject("StatusInfo"));
		loaded.finished = json.getObject("StatusInfo").getBoolean("Finished");
		// On failure the message is shown and the rows and pageNumber stay as they were.
		if (!loaded.success) {
			ActionLauncher.showMessage(this.activity, loaded.message, null);
			return;
		}
		this.pageNumber = number;
		// Example: page 1 had 5 actions and was unfinished; page 2 brings 3 more, so the choice
		// now lists 8 actions, then "more" if page 2 is also unfinished, then close.
		if (this.page != null) {
			// a further page of actions: the choice opens again with them
			this.page.actions.addAll(loaded.actions);
			this.page.finished = loaded.finished;
			showActions();
			return;
		}
		// The branch below runs only for the first page, so groups, texts, inputs, checks and the
		// actions button are built once.
		this.page = loaded;
		this.activity.setTitleText(json.getString("Title"), null);
		for (HttpResponse group : json.getArray("Groups"))
			addGroup(new ActionGroup(group));
		for (HttpResponse text : json.getArray("Texts"))
			addText(new TextPair(this, text.getString("Name"), text.getString("Url")));
		// Input rows hide the icon and the button; the counter watcher is given the whole layout.
		for (HttpResponse input : json.getArray("Inputs")) {
			InputLayout layout = new InputLayout(this, this.activity);
			layout.icon.setVisibility(GONE);
			layout.button.setVisibility(GONE);
			layout.input.setHint(input.getString("Name"));
			layout.input.addTextChangedListener(new CharCounterTextWatcher(this, layout));
			this.rows.addView(layout);
		}
		for (HttpResponse check : json.getArray("Checks")) {
			CheckBoxLayout layout = new CheckBoxLayout(this, this.activity);
			layout.checkBox.setText(check.getString("Name"));
			layout.checkBox.setChecked(check.getBoolean("Checked"));
			this.rows.addView(layout);
		}
		// The button is added only when the first page has actions. Later pages run the earlier
		// branch, so they never add it.
		if (this.page.actions.size() > 0) {
			Button button = new Button(this.activity);
			button.setId(R.id.action_page_actions);
			button.setText(R.string.more_actions);
			button.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					showActions();
				}
			});
			this.rows.addView(button);
		}
	}

	private void addGroup(ActionGroup group) {
		ActionItemLayout row = new ActionItemLayout(this, this.activity);
		TextView title = new TextView(this.activity);
		title.setText(group.title);
		row.leftLayout.addView(title);
		TextView info = new TextView(this.activity);
		info.setText(group.info);
		row.rightLayout.addView(info);
		// A group without an image hides the image view; otherwise the image is loaded and a click
		// is passed to ImageViewClickListener with that image.
		if (group.image == null) {
			row.image.setVisibility(GONE);
		} else {
			this.activity.imageLoader.loadImage(this.activity, group.image.imageUrl, row.image, null, 0, 0, null, 0);
			row.image.setOnClickListener(new ImageViewClickListener(this, group.image));
		}
		// The button carries the first action's title, but the listener is given the whole group.
		if (group.actions.isEmpty()) {
			row.button.setVisibility(GONE);
		} else {
			row.button.setText(group.actions.get(0).title);
			row.button.setOnClickListener(new ActionClickListener(this, group));
		}
		this.rows.addView(row);
	}

	private void addText(TextPair pair) {
		TextView text = new TextView(this.activity);
		// Name and url are joined with a space, and Linkify turns web addresses in the text into
		// link spans.
		text.setText(pair.name + " " + pair.url);
		Linkify.addLinks(text, Linkify.WEB_URLS);
		this.rows.addView(text);
	}

	/** The choice of the page's actions; "more" while the page is unfinished; the last row closes. */
	private void showActions() {
		// Order is the page's actions, then "more" while unfinished, then close. Example: 3
		// actions on an unfinished page give items[0..2] as actions, items[3] as more and items[4]
		// as close; the listener gets the same array so it can match the index.
		ArrayList<CharSequence> names = new ArrayList<CharSequence>();
		for (ActionItem action : this.page.actions)
			names.add(action.title);
		if (!this.page.finished)
			names.add(this.activity.getString(R.string.action_more));
		names.add(this.activity.getString(R.string.close));
		CharSequence[] items = names.toArray(new CharSequence[0]);
		new AlertDialog.Builder(this.activity).setItems(items, new ActionDialogClickListener(this, this.page, items))
				.show();
	}

	/** Opens item from activity with param added. */
	public static void openAction(ActionView view, BaseActivity activity, ActionItem item, String param) {
		// Delegates to ActionLauncher.launch with the activity, the item and the param.
		ActionLauncher.launch(activity, item, param);
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionPage getPageData(ActionView view) {
		return view.page;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadMoreRunnable(ActionView view) {
		return view.loadMore;
	}
}
