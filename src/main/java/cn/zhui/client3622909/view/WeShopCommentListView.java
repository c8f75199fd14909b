/*
 * Shows a shop's comments and holds the state that the comment load, send, refresh and reload
 * tasks reach through the static accessors. setup inflates the layout, binds a plain ArrayAdapter
 * over the comments list, wires the self, refresh and send buttons, and sets the activity's result
 * callback. It ends by posting a reload to the handler, so the first load starts only after setup
 * has returned. Loads and sends each run on a new thread, and the progress dialog is shown before
 * every load starts.
 */
package cn.zhui.client3622909.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LoadingDialog;
import unnamed.WeShopCommentActivityResultListener;
import unnamed.WeShopCommentLoadTask;
import unnamed.WeShopCommentRefreshTask;
import unnamed.WeShopCommentReloadTask;
import unnamed.WeShopCommentSendTask;

/**
 * A shop's comments: all of them or only the user's (the self button switches), and a box to
 * send one. The action's url names the list: "...?X=x&ShopID=s&CategoryID=c".
 */
public class WeShopCommentListView extends LinearLayout {
	/** What the user may do with the shop's comments. */
	public static final class Permission {
		/**
		 * A single Permission object per view, exposed by getPermission, so whoever sets isOwner
		 * changes the object every holder sees.
		 */
		public boolean isOwner;
	}

	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Copied from action.url once, in setup.
	 */
	private String baseUrl;
	private final Handler handler = new Handler();
	private Dialog progressDialog;
	/**
	 * false at first, meaning all comments.
	 */
	private boolean selfOnly;
	/**
	 * Two separate shop ids, both 0 until set through the setters.
	 */
	private long localShopId;
	private long shopId;
	private final Permission permission = new Permission();
	/**
	 * The adapter is given this same list, so changes to it show once the adapter is notified.
	 */
	private final ArrayList comments = new ArrayList();
	private BaseAdapter adapter;
	private InputMethodManager inputManager;
	private String replyPrefix;
	private long exceedId;
	private long floorNum;
	private final WeShopCommentLoadTask loadTask = new WeShopCommentLoadTask(this);

	public WeShopCommentListView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		this.baseUrl = action.url;
		this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.progressDialog = LoadingDialog.create(activity);
		inflate(activity, R.layout.weshop_comment_list, this);
		// simple_list_item_1 shows each comment as one line of text, from its toString.
		this.adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, this.comments);
		((ListView) findViewById(R.id.comment_list)).setAdapter(this.adapter);
		// Unlike reloadComments, selfOnly is not switched here first, so the load task's own
		// switch takes effect and a tap toggles between all comments and the user's.
		findViewById(R.id.comment_self).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				WeShopCommentListView.this.progressDialog.show();
				new Thread(WeShopCommentListView.this.loadTask).start();
			}
		});
		findViewById(R.id.comment_refresh).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Posted rather than run inline, so the refresh task runs on the main thread after
				// this click has been handled.
				WeShopCommentListView.this.handler.post(new WeShopCommentRefreshTask(WeShopCommentListView.this));
			}
		});
		findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Sending runs on its own thread, off the main thread.
				new Thread(new WeShopCommentSendTask(WeShopCommentListView.this)).start();
			}
		});
		// Replaces whatever result callback the activity had, so this view receives the activity's
		// results from now on.
		activity.resultCallback = new WeShopCommentActivityResultListener(this);
		// Posted, so the first load begins after setup returns.
		this.handler.post(new WeShopCommentReloadTask(this));
	}

	/** Loads the first page again with the filter in effect (on the main thread). */
	public static void reloadComments(WeShopCommentListView v) {
		// The dialog is shown on the main thread before the load thread starts.
		v.progressDialog.show();
		// The load task switches the filter; switched here first, it keeps it.
		v.selfOnly = !v.selfOnly;
		new Thread(v.loadTask).start();
	}

	/**
	 * Returns the activity stored in setup, which is null before setup has run.
	 */
	public static Context getContext(WeShopCommentListView v) {
		return v.activity;
	}

	public static ActionItem getAction(WeShopCommentListView v) {
		return v.action;
	}

	public static String getBaseUrl(WeShopCommentListView v) {
		return v.baseUrl;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static boolean isSelfOnly(WeShopCommentListView v) {
		return v.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView v, boolean selfOnly) {
		v.selfOnly = selfOnly;
	}

	/**
	 * Looked up by id on each call, as are the comment box below.
	 */
	public static ImageView getSelfButton(WeShopCommentListView v) {
		return (ImageView) v.findViewById(R.id.comment_self);
	}

	public static BaseAdapter getAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static ArrayList getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static long getLocalShopId(WeShopCommentListView v) {
		return v.localShopId;
	}

	public static void setLocalShopId(WeShopCommentListView v, long id) {
		v.localShopId = id;
	}

	public static long getShopId(WeShopCommentListView v) {
		return v.shopId;
	}

	public static void setShopId(WeShopCommentListView v, long id) {
		v.shopId = id;
	}

	public static Permission getPermission(WeShopCommentListView v) {
		return v.permission;
	}

	/**
	 * The context argument is not used; the message goes to the activity stored in setup.
	 */
	public static void showError(WeShopCommentListView v, Context context, String message) {
		ActionLauncher.showMessage(v.activity, message, null);
	}

	public static InputMethodManager getInputManager(WeShopCommentListView v) {
		return v.inputManager;
	}

	public static EditText getCommentEdit(WeShopCommentListView v) {
		return (EditText) v.findViewById(R.id.comment_edit);
	}

	public static String getReplyPrefix(WeShopCommentListView v) {
		return v.replyPrefix;
	}

	public static long getExceedId(WeShopCommentListView v) {
		return v.exceedId;
	}

	public static void setExceedId(WeShopCommentListView v, long id) {
		v.exceedId = id;
	}

	public static long getFloorNum(WeShopCommentListView v) {
		return v.floorNum;
	}

	public static void setFloorNum(WeShopCommentListView v, long num) {
		v.floorNum = num;
	}
}
