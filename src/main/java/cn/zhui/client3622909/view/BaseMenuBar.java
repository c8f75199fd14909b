/*
 * A vertical bar inflated from menu_bar whose toggle button slides the action list in or out over
 * 300ms. toggle reads the shown and animating flags; those flags change only through setShown and
 * setAnimating, which the animation listeners receive this bar to call. The list adapter gets the
 * bar, the activity, the items and the title, and reaches the refresh listener and this bar's
 * image loader through the static getters.
 */
package cn.zhui.client3622909.view;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.ImageLoader;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuBarToggleListener;

/**
 * The menu bar: a button that slides a list of actions in and out.
 */
public class BaseMenuBar extends LinearLayout {
	/** What the bar's refresh row calls. */
	public interface RefreshListener {
		void refresh();
	}

	private final ListView list;
	/**
	 * Each bar has its own loader, handed out through getImageLoader.
	 */
	private final ImageLoader imageLoader = new ImageLoader();
	private RefreshListener refreshListener;
	private boolean shown;
	private boolean animating;

	public BaseMenuBar(Activity activity, ArrayList<ActionItem> items, String title) {
		super(activity);
		setOrientation(VERTICAL);
		// Inflating with this bar as the root attaches the layout's views to it, so the
		// findViewById calls below find them.
		inflate(activity, R.layout.menu_bar, this);
		findViewById(R.id.menu_bar_toggle).setOnClickListener(new MenuBarToggleListener(this));
		this.list = (ListView) findViewById(R.id.menu_bar_list);
		this.list.setAdapter(new ActionListAdapter(this, activity, items, title));
	}

	/** Slides the list in when hidden, out when shown; ignored while it moves. */
	public void toggle() {
		// While animating is set, taps do nothing; only setAnimating changes it.
		if (this.animating)
			return;
		Animation animation;
		if (this.shown) {
			// Example with a 400px list: hiding moves it from its place down to 400px below it.
			// Showing starts 400px down and slides it up to 0.
			animation = new TranslateAnimation(0, 0, 0, this.list.getHeight());
			animation.setAnimationListener(new MenuBarHideAnimationListener(this));
			this.list.setVisibility(GONE);
		} else {
			animation = new TranslateAnimation(0, 0, this.list.getHeight(), 0);
			animation.setAnimationListener(new MenuBarShowAnimationListener(this));
			this.list.setVisibility(VISIBLE);
		}
		// Each slide lasts 300ms.
		animation.setDuration(300L);
		this.list.startAnimation(animation);
	}

	/** Shows the list when it is hidden. */
	public void show() {
		// Only toggles when hidden, so calling it while shown does not hide the list; during an
		// animation toggle ignores the call.
		if (!this.shown)
			toggle();
	}

	public boolean isOpen() {
		return this.shown;
	}

	public void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public static RefreshListener getRefreshListener(BaseMenuBar bar) {
		return bar.refreshListener;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}
}
