/*
 * Builds the shops-around screen and holds all of its state; the listener, task and adapter
 * classes read and change that state through the static accessors below, each taking the view as
 * its first argument. setup inflates the layout and wires the list, search box and area label to
 * those helpers. It then starts the refresh spin and, on a new thread, loads the areas before
 * running the load task once. Paging state (page, total, loading, lastPosition) is kept here so
 * the scroll, search and load helpers all work on the same values.
 */
package cn.zhui.client3622909.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AdapterDataSource;
import unnamed.ApiClient;
import unnamed.AroundShopList;
import unnamed.CityItem;
import unnamed.OnScrollListener;
import unnamed.WeShopAreaAdapter;
import unnamed.WeShopAroundAdapter;
import unnamed.WeShopAroundAreaClickListener;
import unnamed.WeShopAroundDismissListener;
import unnamed.WeShopAroundEditorActionListener;
import unnamed.WeShopAroundItemClickListener;
import unnamed.WeShopAroundLoadTask;
import unnamed.WeShopAroundScrollListener;
import unnamed.WeShopAroundSearchClickListener;
import unnamed.WeShopAroundTextWatcher;
import unnamed.WeShopAroundUpdateTask;

/**
 * The shops around: an area to pick, a search box and the list of shops, ten a page, loaded as
 * the list scrolls to its end.
 */
public class WeShopAroundView extends LinearLayout implements AdapterDataSource, AbsListView.OnScrollListener {
	/**
	 * Static, so one dialog is shared by every instance; each showAreas call replaces it, and
	 * getAreaDialog returns the latest one.
	 */
	private static Dialog areaDialog;
	public InputMethodManager inputManager;
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Created on the thread that builds the view, and notifyLoaded posts to it, so the update task
	 * runs back on that thread.
	 */
	private final Handler handler = new Handler();
	private CityItem city;
	/**
	 * Starts empty, not null.
	 */
	private String keyword = "";
	/**
	 * Pages count from 1.
	 */
	private int page = 1;
	private int total;
	private AroundShopList result;
	private final ArrayList shops = new ArrayList();
	/**
	 * The area dialog's adapter is given this same list, so the dialog shows whatever areas have
	 * been added by the time it opens.
	 */
	private final ArrayList areas = new ArrayList();
	private boolean loading;
	private boolean dataAssembled;
	/**
	 * -1 means no position has been recorded yet.
	 */
	private int lastPosition = -1;
	/**
	 * The last state passed to onScrollStateChanged, read back through getScrollState.
	 */
	private int scrollState;
	private WeShopAroundAdapter adapter;
	private ListView listView;
	private EditText searchEdit;
	private View searchIcon;
	private TextView areaText;
	private View refreshButton;
	/**
	 * One load task and one scroll helper per view, built with this view and reused on every load
	 * and scroll.
	 */
	private final WeShopAroundLoadTask loadTask = new WeShopAroundLoadTask(this);
	private final WeShopAroundScrollListener scrollListener = new WeShopAroundScrollListener(this);

	public WeShopAroundView(Context context) {
		super(context);
	}

	/** Fills the screen for action, then loads the areas and the first page of shops. */
	public void setup(final BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inflate(activity, R.layout.weshop_around, this);
		this.listView = (ListView) findViewById(R.id.around_list);
		// The view is its own scroll listener: it records the scroll state and passes the
		// positions on to scrollListener.
		this.listView.setOnScrollListener(this);
		this.listView.setOnItemClickListener(new WeShopAroundItemClickListener(this));
		this.searchEdit = (EditText) findViewById(R.id.around_search);
		this.searchEdit.setOnEditorActionListener(new WeShopAroundEditorActionListener(this));
		this.searchEdit.addTextChangedListener(new WeShopAroundTextWatcher(this));
		this.searchEdit.setOnClickListener(new WeShopAroundSearchClickListener(this));
		this.searchIcon = findViewById(R.id.around_search_icon);
		this.refreshButton = findViewById(R.id.around_refresh);
		this.areaText = (TextView) findViewById(R.id.around_area);
		this.areaText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showAreas();
			}
		});
		// Started before the thread so the button turns while the areas and the first page load.
		startRefreshAnimation(this);
		new Thread(new Runnable() {
			public void run() {
				try {
					WeShopAroundView.this.areas.addAll(ApiClient.loadAreas(activity));
				} catch (Exception e) {
					// A failed area load is only logged; the shop list still loads below, just
					// with no areas to pick.
					ApiClient.log("AppDebug", "areas: " + e);
				}
				// Runs on this same background thread right after the areas, not on a new thread,
				// so the areas are already added when the first page loads.
				WeShopAroundView.this.loadTask.run();
			}
		}).start();
	}

	/** The areas in a dialog; picking one lists its shops. */
	void showAreas() {
		// A new list and adapter are built each time the dialog opens.
		ListView list = new ListView(this.activity);
		list.setAdapter(new WeShopAreaAdapter(this, this.activity, this.areas));
		list.setOnItemClickListener(new WeShopAroundAreaClickListener(this));
		areaDialog = new AlertDialog.Builder(this.activity).setView(list)
				.setNegativeButton(R.string.cancel, new WeShopAroundDismissListener(this)).show();
	}

	/**
	 * Returns the helper that onScroll forwards to, not the view itself.
	 */
	public OnScrollListener getScrollListener() {
		return this.scrollListener;
	}

	public int getScrollState() {
		return this.scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The three counts are passed on unchanged.
		this.scrollListener.onScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static ActionItem getAction(WeShopAroundView v) {
		return v.action;
	}

	public static CityItem getCity(WeShopAroundView v) {
		return v.city;
	}

	public static void setCity(WeShopAroundView v, CityItem city) {
		v.city = city;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static int getPage(WeShopAroundView v) {
		return v.page;
	}

	public static void setPage(WeShopAroundView v, int page) {
		v.page = page;
	}

	public static int getTotal(WeShopAroundView v) {
		return v.total;
	}

	public static void setTotal(WeShopAroundView v, int total) {
		v.total = total;
	}

	public static AroundShopList getResult(WeShopAroundView v) {
		return v.result;
	}

	public static void setResult(WeShopAroundView v, AroundShopList result) {
		v.result = result;
	}

	public static ArrayList getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static ArrayList getAreas(WeShopAroundView v) {
		return v.areas;
	}

	public static Dialog getAreaDialog() {
		return areaDialog;
	}

	public static TextView getAreaText(WeShopAroundView v) {
		return v.areaText;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static void setDataAssembled(WeShopAroundView v, boolean assembled) {
		v.dataAssembled = assembled;
	}

	public static int getLastPosition(WeShopAroundView v) {
		return v.lastPosition;
	}

	public static void setLastPosition(WeShopAroundView v, int position) {
		v.lastPosition = position;
	}

	/**
	 * Returns the view itself, which is the list's AbsListView scroll listener.
	 */
	public static WeShopAroundView getListener(WeShopAroundView v) {
		return v;
	}

	/**
	 * Always the same loadTask instance, handed out as a Runnable.
	 */
	public static Runnable getLoadTask(WeShopAroundView v) {
		return v.loadTask;
	}

	public static WeShopAroundAdapter getAdapter(WeShopAroundView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopAroundView v, WeShopAroundAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListView getListView(WeShopAroundView v) {
		return v.listView;
	}

	public static EditText getSearchEdit(WeShopAroundView v) {
		return v.searchEdit;
	}

	public static View getSearchIcon(WeShopAroundView v) {
		return v.searchIcon;
	}

	/** Turns the refresh button once round while a page loads. */
	public static void startRefreshAnimation(WeShopAroundView v) {
		// Turns from 0 to 360 degrees about the button's centre (half its own width and height),
		// so one full turn in 600 ms.
		RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5F,
				RotateAnimation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(600L);
		v.refreshButton.startAnimation(animation);
	}

	/** Called by the load thread: the loaded page is shown on the main thread. */
	public static void notifyLoaded(WeShopAroundView v) {
		// Set on the calling thread before the post, so the flag is already true when the update
		// task runs.
		v.dataAssembled = true;
		v.handler.post(new WeShopAroundUpdateTask(v));
	}

	/**
	 * v is not used; the message goes to the given activity.
	 */
	public static void showError(WeShopAroundView v, BaseActivity activity, String message) {
		ActionLauncher.showMessage(activity, message, null);
	}
}
