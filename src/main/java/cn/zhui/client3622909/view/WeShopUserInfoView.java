/*
 * Builds the user centre in code and fills it from two background loads. The constructor lays out
 * the avatar, name, level bar, a five-cell order filter row, an actions row, the shortcut section
 * and two buttons. It then registers ActivityResultHandler as the activity's result callback and
 * calls reloadUserInfo. That starts one thread for the user info, whose result showUser applies on
 * the UI thread, and runs OrderCountLoader on another. OrderCountLoader can reach the count cells
 * and the spinner through the static getters. uiHandler, created with the view, carries work from
 * those threads back to the screen.
 */
package cn.zhui.client3622909.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.RoundImageView;
import unnamed.UserInfoActionClickListener;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.AvatarLoader;
import unnamed.RefundClickListener;
import unnamed.AwaitingPaymentClickListener;
import unnamed.AwaitingShipmentClickListener;
import unnamed.AwaitingReceiptClickListener;
import unnamed.AwaitingReviewClickListener;
import unnamed.HomePageData;
import unnamed.OrderCountLoader;
import unnamed.PersonalCenterSection;
import unnamed.ProgressTask;
import unnamed.SendRequestClickListener;
import unnamed.ShortcutClickListener;
import unnamed.UserInfoOptionClickListener;
import unnamed.UserInfoResult;

/**
 * The user centre: the user's avatar, name and level, the order counts per state with their
 * filters, the user's actions, the shortcuts of the personal centre and the option list.
 */
public class WeShopUserInfoView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler();
	private int actionType;
	private UserInfoResult user;
	/**
	 * Starts empty rather than null, so getHideAccount returns a string before the first
	 * successful load.
	 */
	private String hideAccount = "";
	private HomePageData centerData;
	private final RoundImageView avatarView;
	private final TextView nameView;
	private final ProgressBar levelProgress;
	private final ProgressBar orderCountProgress;
	/**
	 * One count per filter, in the order the filters are built below: index 0 is the filter3 cell
	 * and index 4 the filter6 cell. The numbered getters return them by that index.
	 */
	private final TextView[] countViews = new TextView[5];
	private final LinearLayout actionsLayout;
	private final LinearLayout sectionLayout;

	public WeShopUserInfoView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		this.avatarView = new RoundImageView(activity);
		// The avatar is a 70 dp square, converted to pixels for this device.
		int size = unnamed.Md5Hasher.dipToPx(activity, 70F);
		addView(this.avatarView, new LayoutParams(size, size));
		this.nameView = add(new TextView(activity), R.id.weshop_user_name);
		this.levelProgress = add(new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal),
				R.id.weshop_user_level);
		this.orderCountProgress = add(new ProgressBar(activity), R.id.weshop_user_count_progress);
		// Id 0 tells add to leave the id unset.
		LinearLayout filters = add(new LinearLayout(activity), 0);
		int[] labels = { R.string.weshop_filter3, R.string.weshop_filter4, R.string.weshop_filter5,
				R.string.weshop_filter8, R.string.weshop_filter6 };
		int[] ids = { R.id.weshop_user_filter3, R.id.weshop_user_filter4, R.id.weshop_user_filter5,
				R.id.weshop_user_filter8, R.id.weshop_user_filter6 };
		// The three arrays run in parallel: entry i of labels, ids and listeners builds filter
		// cell i. Adding a filter means extending all three, the loop bound and countViews.
		OnClickListener[] listeners = { new AwaitingPaymentClickListener(this), new AwaitingShipmentClickListener(this),
				new AwaitingReceiptClickListener(this), new AwaitingReviewClickListener(this), new RefundClickListener(this) };
		for (int i = 0; i < 5; i++) {
			LinearLayout filter = new LinearLayout(activity);
			filter.setOrientation(VERTICAL);
			filter.setId(ids[i]);
			filter.setOnClickListener(listeners[i]);
			TextView label = new TextView(activity);
			label.setText(labels[i]);
			filter.addView(label);
			this.countViews[i] = new TextView(activity);
			// Counts start hidden; nothing in this class makes them visible.
			this.countViews[i].setVisibility(GONE);
			filter.addView(this.countViews[i]);
			// Zero width with weight 1 splits the row into five equal cells.
			filters.addView(filter, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
		}
		this.actionsLayout = add(new LinearLayout(activity), R.id.weshop_user_actions);
		this.sectionLayout = add(new LinearLayout(activity), R.id.weshop_user_sections);
		Button option = add(new Button(activity), R.id.weshop_user_option);
		option.setText(R.string.menu_option);
		option.setOnClickListener(new UserInfoOptionClickListener(this));
		Button message = add(new Button(activity), R.id.weshop_user_message);
		message.setText(R.string.key_message);
		message.setOnClickListener(new SendRequestClickListener(this));
		activity.resultCallback = new ActivityResultHandler(this);
		// Runs last, after every field the loader threads touch has been assigned.
		reloadUserInfo(this);
	}

	/**
	 * Sets the id only when it is non-zero, appends child to this vertical column and returns it
	 * with its own type, so the constructor can assign and configure in one step.
	 */
	private <T extends android.view.View> T add(T child, int id) {
		if (id != 0)
			child.setId(id);
		addView(child);
		return child;
	}

	/** Loads the user's info and order counts again. */
	public static void reloadUserInfo(final WeShopUserInfoView view) {
		// The count spinner is shown here, and nothing in this method hides it.
		view.orderCountProgress.setVisibility(VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				try {
					final UserInfoResult result = ApiClient.getUserInfo(view.activity);
					view.uiHandler.post(new Runnable() {
						public void run() {
							view.showUser(result);
						}
					});
				} catch (Exception e) {
					// A network failure shows the net_fail toast through uiHandler, because this
					// code runs on the worker thread.
					showMessage(view, view.activity, view.activity.getString(R.string.net_fail));
				}
			}
		}).start();
		new Thread(new OrderCountLoader(view)).start();
	}

	private void showUser(UserInfoResult result) {
		// A refused status only toasts its message and leaves the previous user, account and
		// layout untouched.
		if (!result.status.success) {
			Toast.makeText(this.activity, result.status.message, Toast.LENGTH_SHORT).show();
			return;
		}
		this.user = result;
		this.hideAccount = result.hideAccount;
		this.nameView.setText(result.name);
		new AvatarLoader(this).run();
		// The bar restarts at 0, and ProgressTask is given the target progress and 10 as its
		// arguments; a progress of 0 or less leaves the bar empty.
		this.levelProgress.setProgress(0);
		if (result.progress > 0)
			new ProgressTask(this).execute(new Integer[] { result.progress, 10 });
		// Clearing first keeps repeated reloads from stacking duplicate action rows.
		this.actionsLayout.removeAllViews();
		for (ActionItem action : result.actions) {
			TextView text = new TextView(this.activity);
			text.setText(action.title);
			text.setOnClickListener(new UserInfoActionClickListener(this, action.type));
			this.actionsLayout.addView(text);
		}
		this.centerData = result.centerData;
		// Without centre data or a main section the whole shortcut area is hidden; otherwise it
		// shows the main section's children.
		if (this.centerData == null || this.centerData.mainSection == null) {
			this.sectionLayout.setVisibility(GONE);
		} else {
			this.sectionLayout.setVisibility(VISIBLE);
			showSection(this.centerData.mainSection, this.centerData.mainSection.children);
		}
	}

	/** One shortcut per child of section. */
	public void showSection(PersonalCenterSection section, ArrayList<PersonalCenterSection> children) {
		// section itself is not read. Only the children become rows, and the old rows are cleared
		// first.
		this.sectionLayout.removeAllViews();
		for (PersonalCenterSection child : children) {
			TextView text = new TextView(this.activity);
			text.setText(child.title);
			text.setOnClickListener(new ShortcutClickListener(this, child));
			this.sectionLayout.addView(text);
		}
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopUserInfoView view) {
		return view.uiHandler;
	}

	/** Shows message as a toast; may be called from any thread. */
	public static void showMessage(WeShopUserInfoView view, final Context context, final String message) {
		// Posting runs the toast on uiHandler's thread, so worker threads can call this.
		view.uiHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void setActionType(WeShopUserInfoView view, int type) {
		view.actionType = type;
	}

	public static int getActionType(WeShopUserInfoView view) {
		return view.actionType;
	}

	public static UserInfoResult getUser(WeShopUserInfoView view) {
		return view.user;
	}

	public static RoundImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	public static void setCenterData(WeShopUserInfoView view, HomePageData data) {
		view.centerData = data;
	}

	public static HomePageData getCenterData(WeShopUserInfoView view) {
		return view.centerData;
	}

	public static LinearLayout getSectionLayout(WeShopUserInfoView view) {
		return view.sectionLayout;
	}

	/** Moves the level bar by step. */
	public static void updateProgress(WeShopUserInfoView view, int step) {
		// Adds to the current value, and ProgressBar clamps the result to its range, 0 to 100 by
		// default.
		view.levelProgress.setProgress(view.levelProgress.getProgress() + step);
	}

	public static ProgressBar getOrderCountProgress(WeShopUserInfoView view) {
		return view.orderCountProgress;
	}

	public static TextView getFirstCountView(WeShopUserInfoView view) {
		return view.countViews[0];
	}

	public static TextView getSecondCountView(WeShopUserInfoView view) {
		return view.countViews[1];
	}

	public static TextView getThirdCountView(WeShopUserInfoView view) {
		return view.countViews[2];
	}

	public static TextView getFourthCountView(WeShopUserInfoView view) {
		return view.countViews[3];
	}

	public static TextView getFifthCountView(WeShopUserInfoView view) {
		return view.countViews[4];
	}
}
