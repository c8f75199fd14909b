package cn.zhui.client3622909;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3622909.view.BaseMenuBar;
import cn.zhui.client3622909.view.WeShopAroundDetailView;
import cn.zhui.client3622909.view.WeShopPersonalCenterView;
import cn.zhui.client3622909.view.WeShopShopHomeView;
import cn.zhui.client3622909.view.ModulePageView;
import cn.zhui.client3622909.view.PersonDetailPageView;
import cn.zhui.client3622909.view.WeiboDetailPageView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ImageLoader;
import unnamed.ModulePage;
import unnamed.ActivityTouchListener;
import unnamed.BaseActivityProgressTask;
import unnamed.PageClickListener;
import unnamed.TitleBarView;
import unnamed.ToggleClickListener;

/**
 * A screen of pages: the title bar, the stepped progress bar, the current page, the page tabs
 * and the menu bar.
 */
public class BaseActivity extends Activity implements BaseMenuBar.RefreshListener {
	protected TitleBarView titleBar;
	protected ProgressBar progressBar;
	protected FrameLayout pageContainer;
	protected LinearLayout tabStrip;
	protected BaseMenuBar menuBar;
	protected ArrayList<ActionItem> pages = new ArrayList<ActionItem>();
	protected int currentPage = -1;
	private boolean progressRunning;
	/** Hears the result of the screen this one launched last. */
	public ActivityResultCallback resultCallback;
	public ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity);
		this.titleBar = new TitleBarView(this, this);
		((ViewGroup) findViewById(R.id.title_container)).addView(this.titleBar);
		this.progressBar = (ProgressBar) findViewById(R.id.page_progress);
		this.pageContainer = (FrameLayout) findViewById(R.id.page_container);
		this.pageContainer.setOnTouchListener(new ActivityTouchListener(this));
		this.tabStrip = (LinearLayout) findViewById(R.id.tab_strip);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (item != null)
			this.titleBar.title.setText(item.title);
	}

	/** Shows pages as tabs and the menu bar with menu's actions, then selects the first page. */
	protected void setPages(ArrayList<ActionItem> pages, ArrayList<ActionItem> menu) {
		this.pages = pages;
		this.tabStrip.removeAllViews();
		for (int i = 0; i < pages.size(); i++) {
			TextView tab = new TextView(this);
			tab.setText(pages.get(i).title);
			tab.setGravity(android.view.Gravity.CENTER);
			tab.setPadding(0, 16, 0, 16);
			tab.setTextColor(Color.WHITE);
			tab.setOnClickListener(new PageClickListener(this, i));
			this.tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		}
		this.menuBar = new BaseMenuBar(this, menu, getTitle().toString());
		this.menuBar.setRefreshListener(this);
		((ViewGroup) findViewById(R.id.base_root)).addView(this.menuBar,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
		if (pages.size() > 0)
			selectPage(0, false);
	}

	/**
	 * Makes page position the current one: its tab is marked, the title shows its name, and its
	 * content is opened into the page container; animate steps the progress bar through.
	 */
	public void selectPage(int position, boolean animate) {
		this.currentPage = position;
		ActionItem page = this.pages.get(position);
		for (int i = 0; i < this.tabStrip.getChildCount(); i++)
			this.tabStrip.getChildAt(i).setBackgroundColor(
					getResources().getColor(i == position ? R.color.tab_selected : R.color.tab_normal));
		this.titleBar.title.setText(page.title);
		this.titleBar.title.setOnClickListener(new ToggleClickListener(this, (position + 1) % this.pages.size()));
		this.pageContainer.removeAllViews();
		ActionLauncher.showPage(this, page, this.pageContainer);
		if (animate && !this.progressRunning) {
			this.progressBar.setProgress(0);
			new BaseActivityProgressTask(this).execute(100, 20);
		} else {
			this.progressBar.setProgress(100);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (this.resultCallback != null)
			this.resultCallback.onActivityResult(requestCode, resultCode, data);
	}

	/** The refresh row of the menu bar: the current page opens again. */
	public void refresh() {
		if (this.currentPage >= 0)
			selectPage(this.currentPage, true);
	}

	/** A touch on the page closes the menu bar. */
	public void onUserTouch() {
		if (this.menuBar != null && this.menuBar.isOpen())
			this.menuBar.toggle();
	}

	public static void setProgressRunning(BaseActivity activity, boolean running) {
		activity.progressRunning = running;
	}

	/** Moves the progress bar by step. */
	public static void updateProgress(BaseActivity activity, int step) {
		activity.progressBar.setProgress(activity.progressBar.getProgress() + step);
	}

	/** Shows text as the screen's title; subtitle (may be null) is not shown. */
	public void setTitleText(String text, String subtitle) {
		this.titleBar.title.setText(text);
	}

	/** The action that opened this screen. */
	public ActionItem currentAction;
	public int screenWidth;
	public int screenHeight;
	/** Shown while an image or an avatar loads; none when null. */
	public android.graphics.Bitmap defaultImage;
	public android.graphics.Bitmap defaultAvatar;

	/** A module page handed on, or the view its action item opens, fills the page container. */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		this.screenWidth = getResources().getDisplayMetrics().widthPixels;
		this.screenHeight = getResources().getDisplayMetrics().heightPixels;
		ActionItem item = this.currentAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		ModulePage page = (ModulePage) getIntent().getSerializableExtra("ModulePage");
		unnamed.HomePageData home = (unnamed.HomePageData) getIntent().getSerializableExtra("HomePage");
		if (home != null) {
			WeShopPersonalCenterView personal = new WeShopPersonalCenterView(this);
			personal.setup(this, item, home);
			this.pageContainer.addView(personal);
		} else if (getIntent().hasExtra("AroundShopDetail")) {
			WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
			detail.setup(this, (unnamed.AroundShop) getIntent().getSerializableExtra("AroundShopDetail"));
			this.pageContainer.addView(detail);
		} else if (getIntent().hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView shopHome = new WeShopShopHomeView(this);
			shopHome.setup(this, item, (unnamed.ShopHomeResponse) getIntent().getSerializableExtra("ShopHomeIndex"));
			this.pageContainer.addView(shopHome);
		} else if (page != null) {
			ModulePageView view = new ModulePageView(this);
			view.bindPage(this, item, page);
			this.pageContainer.addView(view);
		} else if (item != null) {
			android.view.View view = ActionLauncher.createView(this, item);
			if (view != null)
				this.pageContainer.addView(view);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.context = this;
		MyApplication.currentActivity = this;
	}

	/** The least id the back end's lists have handed (0: none yet). */
	public int minId;

	public void updateMinId(int id) {
		if (id > 0 && (this.minId == 0 || id < this.minId))
			this.minId = id;
	}

	/** The title shows the person page's. */
	public void showResult(PersonDetailPageView.Result result) {
		if (result != null)
			this.titleBar.title.setText(result.page.title);
	}

	/** The title shows the weibo's. */
	public void showPageData(WeiboDetailPageView.Page page) {
		if (page != null)
			this.titleBar.title.setText(page.detail.title);
	}
}
