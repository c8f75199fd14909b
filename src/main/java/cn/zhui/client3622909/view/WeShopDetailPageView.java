/*
 * Shows one goods item. setup inflates the layout, wires the two tabs, the expand header and the
 * comment box's send key, selects tab 0 and starts load. load fetches the detail page on a new
 * thread, using the action's parameters as its query, and posts show to the handler. show fills in
 * the name, price, description, image gallery and comments, or shows the server's message. send
 * posts a comment on another thread and, on success, clears the box and calls load again, so the
 * whole page is fetched anew.
 */
package cn.zhui.client3622909.view;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.CountEdit;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CommentAdapter;
import unnamed.CommentItem;
import unnamed.CommentSendResult;
import unnamed.DetailExpandClickListener;
import unnamed.FirstTabClickListener;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ImagePagerAdapter;
import unnamed.Price;
import unnamed.ServerConfig;

/**
 * A goods' detail: its images, name and price, and two tabs: the expanding description with the
 * count to buy, and the comments with a box to send one (the keyboard's send).
 */
public class WeShopDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler();
	/**
	 * The description starts collapsed.
	 */
	private boolean collapsed = true;
	/**
	 * Empty until show stores the goods' SkuID.
	 */
	private String skuId = "";
	/**
	 * Null until the first successful show; send reads the goods' ShopID and ID from it.
	 */
	private HttpResponse goods;
	private String replyPrefix;
	/**
	 * Both reply ids are 0 until set, and send passes them only when the text counts as a reply.
	 */
	private long replyParentId;
	private long replyId;
	private CommentAdapter commentAdapter;
	private final ArrayList comments = new ArrayList();

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/** Loads the goods that actionItem names, then shows it. */
	public void setup(final BaseActivity activity, final ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		inflate(activity, R.layout.weshop_detail_page, this);
		findViewById(R.id.detail_tab_info).setOnClickListener(new FirstTabClickListener(this));
		findViewById(R.id.detail_tab_comments).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setTab(1);
			}
		});
		findViewById(R.id.detail_expand_header).setOnClickListener(new DetailExpandClickListener(this));
		// The adapter is bound once; show refills this same list and notifies it.
		this.commentAdapter = new CommentAdapter(this, this.comments);
		getCommentListView(this).setAdapter(this.commentAdapter);
		getCommentInput(this).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the send key is handled; returning false for any other action leaves it to
				// the editor's default handling.
				if (actionId != EditorInfo.IME_ACTION_SEND)
					return false;
				send(v.getText().toString());
				return true;
			}
		});
		// The description pane is shown before anything has loaded.
		setTab(0);
		load();
	}

	/** Loads the goods and its comments, then shows them. */
	private void load() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The base URL is taken with an empty path, and the common parameters follow
					// actionParam with nothing inserted between them.
					final HttpResponse json = HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "")
							+ "/weshop/goods/wsdetail." + ServerConfig.pageExtension + "?" + actionItem.actionParam
							+ ServerConfig.getCommonParams(activity), 0, true, false);
					// Posted to the handler so the views are only touched on the thread that built
					// this view.
					WeShopDetailPageView.this.handler.post(new Runnable() {
						public void run() {
							show(json);
						}
					});
				} catch (Exception e) {
					// A failed request is only logged, and the page stays as it was.
					ApiClient.log("ZhuiDebug", "goods detail: " + e);
				}
			}
		}).start();
	}

	private void show(HttpResponse json) {
		// On a false StatusInfo Success only the message is shown; no field or view changes.
		if (!json.getObject("StatusInfo").getBoolean("Success")) {
			showMessage(this, this.activity, json.getObject("StatusInfo").getString("Message"));
			return;
		}
		HttpResponse goods = this.goods = json.getObject("Goods");
		this.skuId = goods.getString("SkuID");
		((TextView) findViewById(R.id.detail_name)).setText(goods.getString("Name"));
		((TextView) findViewById(R.id.detail_price)).setText(new Price(goods.getString("Price")).format());
		((TextView) findViewById(R.id.detail_expand)).setText(goods.getString("Description"));
		((Gallery) findViewById(R.id.detail_images)).setAdapter(new ImagePagerAdapter(this, goods.getStrings("Images")));
		// Cleared first, so each reload after a send replaces the comments instead of adding to
		// them.
		this.comments.clear();
		for (HttpResponse comment : json.getArray("Comments"))
			this.comments.add(new CommentItem(comment));
		this.commentAdapter.notifyDataSetChanged();
		// With zero comments the list layout is hidden and the empty layout shows the hint; with
		// one or more it is the other way round.
		boolean empty = this.comments.isEmpty();
		getCommentLayout(this).setVisibility(empty ? GONE : VISIBLE);
		getEmptyLayout(this).setVisibility(empty ? VISIBLE : GONE);
		if (empty)
			getEmptyTextView(this).setText(R.string.comment_empty_hint);
	}

	/**
	 * Sends text as a comment of the goods; while it still holds the reply prefix, as a reply to the
	 * comment whose reply button set it. Then loads the comments again, or shows why it failed.
	 */
	private void send(final String text) {
		// Decided at call time. For example, with the prefix "@x " and the text "@x thanks" it is
		// sent as a reply with replyId and replyParentId; if the user has deleted "@x " it goes as
		// a plain comment with 0 and 0.
		final boolean reply = this.replyPrefix != null && text.contains(this.replyPrefix);
		new Thread(new Runnable() {
			public void run() {
				try {
					// The shop and goods ids come from the loaded goods, and the last two
					// arguments are always empty strings here.
					final CommentSendResult result = ApiClient.sendComment(activity, goods.getInt("ShopID"), text,
							reply ? replyId : 0, reply ? replyParentId : 0, goods.getInt("ID"), "", "");
					WeShopDetailPageView.this.handler.post(new Runnable() {
						public void run() {
							if (!result.status.success) {
								showMessage(WeShopDetailPageView.this, activity, result.status.message);
								return;
							}
							// The box is cleared only on success, so after a failure the text
							// stays for another try.
							getCommentInput(WeShopDetailPageView.this).setText("");
							load();
						}
					});
				} catch (Exception e) {
					ApiClient.log("ZhuiDebug", "send comment: " + e);
				}
			}
		}).start();
	}

	/** Shows tab 0 (the description) or 1 (the comments). */
	public void setTab(int tab) {
		// Any tab other than 0 or 1 hides both panes.
		findViewById(R.id.detail_info_pane).setVisibility(tab == 0 ? VISIBLE : GONE);
		findViewById(R.id.detail_comment_pane).setVisibility(tab == 1 ? VISIBLE : GONE);
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView v) {
		return v.actionItem;
	}

	public static Handler getHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		ActionLauncher.showMessage(activity, message, null);
	}

	public static boolean isCollapsed(WeShopDetailPageView v) {
		return v.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView v, boolean collapsed) {
		v.collapsed = collapsed;
	}

	/**
	 * These getters look the view up by id on every call.
	 */
	public static View getExpandView(WeShopDetailPageView v) {
		return v.findViewById(R.id.detail_expand);
	}

	public static View getArrowView(WeShopDetailPageView v) {
		return v.findViewById(R.id.detail_arrow);
	}

	public static String getSkuId(WeShopDetailPageView v) {
		return v.skuId;
	}

	public static CountEdit getCountView(WeShopDetailPageView v) {
		return (CountEdit) v.findViewById(R.id.detail_count);
	}

	public static CommentAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	public static ListView getCommentListView(WeShopDetailPageView v) {
		return (ListView) v.findViewById(R.id.detail_comment_list);
	}

	public static View getCommentLayout(WeShopDetailPageView v) {
		return v.findViewById(R.id.detail_comment_layout);
	}

	public static View getEmptyLayout(WeShopDetailPageView v) {
		return v.findViewById(R.id.detail_empty_layout);
	}

	public static TextView getEmptyTextView(WeShopDetailPageView v) {
		return (TextView) v.findViewById(R.id.detail_empty_text);
	}

	public static EditText getCommentInput(WeShopDetailPageView v) {
		return (EditText) v.findViewById(R.id.detail_comment_input);
	}

	public static String getReplyPrefix(WeShopDetailPageView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
		v.replyPrefix = prefix;
	}

	/** The comment a reply answers, and the thread it is in. */
	public static long getReplyId(WeShopDetailPageView v) {
		return v.replyId;
	}

	public static void setReplyId(WeShopDetailPageView v, long id) {
		v.replyId = id;
	}

	public static void setReplyParentId(WeShopDetailPageView v, long id) {
		v.replyParentId = id;
	}
}
