package cn.zhui.client.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.ChatMessage;
import unnamed.HistoryDismissListener;
import unnamed.HistoryLoadTask;
import unnamed.HistoryMessageAdapter;
import unnamed.HistoryRefreshRunnable;
import unnamed.HistoryResultListener;
import unnamed.LastMessage;
import unnamed.MessageHistoryResult;
import unnamed.ProductInfo;

/**
 * A conversation: its messages both ways, oldest at the top, ten more at a time, and the preview
 * of a product a message shows. Once read, it hands its result back to the latest messages.
 */
public class WeShopMessageHistroyListView extends FrameLayout {
	public HistoryMessageAdapter adapter;
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final ListView listView;
	private final View previewPanel;
	private final ImageView previewImage;
	private final TextView previewName;
	private final TextView previewPrice;
	private final View previewClose;
	private final View previewArrow;
	private final ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	private final ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();
	private final LastMessage chatTarget = new LastMessage();
	private final HistoryLoadTask loadTask = new HistoryLoadTask(this);
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	private MessageHistoryResult response;
	private String lastTime;
	private String firstTime;
	private int page = 1;
	private int pageCount;
	private int totalCount;
	private boolean loading;

	public WeShopMessageHistroyListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.msg_history_view, this);
		this.listView = (ListView) findViewById(R.id.msg_history_list);
		this.previewPanel = findViewById(R.id.msg_preview_panel);
		this.previewImage = (ImageView) findViewById(R.id.msg_preview_image);
		this.previewName = (TextView) findViewById(R.id.msg_preview_name);
		this.previewPrice = (TextView) findViewById(R.id.msg_preview_price);
		this.previewClose = findViewById(R.id.msg_preview_close);
		this.previewArrow = findViewById(R.id.msg_preview_arrow);
		for (String pair : activity.currentAction.actionParam.split("&"))
			if (pair.startsWith("toUID="))
				this.chatTarget.userId = pair.substring(6);
		this.chatTarget.name = activity.currentAction.title;
		new Thread(this.loadTask).start();
	}

	public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, new HistoryDismissListener(view)).show();
	}

	/** Called on the loading thread once a page came back: the conversation is read now. */
	public static void handleLoaded(WeShopMessageHistroyListView view) {
		view.products.addAll(view.response.products);
		new HistoryResultListener(view).setResultOk();
		view.handler.post(new HistoryRefreshRunnable(view));
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.handler;
	}

	public static LastMessage getChatTarget(WeShopMessageHistroyListView view) {
		return view.chatTarget;
	}

	public static MessageHistoryResult getResponse(WeShopMessageHistroyListView view) {
		return view.response;
	}

	public static void setResponse(WeShopMessageHistroyListView view, MessageHistoryResult response) {
		view.response = response;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static void nextPage(WeShopMessageHistroyListView view) {
		view.page++;
	}

	/** Steps back from a page that failed to load, down to the first. */
	public static void previousPage(WeShopMessageHistroyListView view) {
		view.page = Math.max(1, view.page - 1);
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static void setTotalCount(WeShopMessageHistroyListView view, int totalCount) {
		view.totalCount = totalCount;
	}

	public static ArrayList<ChatMessage> getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static ArrayList<ProductInfo> getProducts(WeShopMessageHistroyListView view) {
		return view.products;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	public static void setFirstTime(WeShopMessageHistroyListView view, String time) {
		view.firstTime = time;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static HistoryLoadTask getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}

	public static View getPreviewPanel(WeShopMessageHistroyListView view) {
		return view.previewPanel;
	}

	public static ImageView getPreviewImage(WeShopMessageHistroyListView view) {
		return view.previewImage;
	}

	public static TextView getPreviewName(WeShopMessageHistroyListView view) {
		return view.previewName;
	}

	public static TextView getPreviewPrice(WeShopMessageHistroyListView view) {
		return view.previewPrice;
	}

	public static View getPreviewClose(WeShopMessageHistroyListView view) {
		return view.previewClose;
	}

	public static View getPreviewArrow(WeShopMessageHistroyListView view) {
		return view.previewArrow;
	}
}
