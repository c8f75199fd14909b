package cn.zhui.client3622909;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CloseViewerListener;
import unnamed.ImageGridAdapter;
import unnamed.ViewerButtonListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/**
 * The full image viewer: the image of the extra "SourceID" in a zoomable web view, and a toolbar
 * of actions (home, save the image) that touches bring back.
 */
public class ImageViewerActivity extends Activity {
	/** The viewer's toolbar: a grid of actions shown or hidden. */
	public static final class Toolbar extends GridView {
		public Toolbar(Context context) {
			super(context);
			setNumColumns(2);
		}

		public void toggle() {
			setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
		}

		public void show() {
			setVisibility(VISIBLE);
		}
	}

	public Toolbar toolbar;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		final String sourceId = getIntent().getStringExtra("SourceID");
		WebView web = (WebView) findViewById(R.id.viewer_web);
		web.getSettings().setBuiltInZoomControls(true);
		web.setWebViewClient(new ViewerWebClient(this));
		web.setWebChromeClient(new ViewerChromeClient(this));
		web.setOnTouchListener(new ViewerFocusTouchListener(this));
		findViewById(R.id.viewer_title).setOnTouchListener(new ViewerTouchListener(this));
		findViewById(R.id.viewer_button).setOnClickListener(new ViewerButtonListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerListener(this));
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int type : new int[] { ActionLauncher.TYPE_HOME, 105 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		this.toolbar = new Toolbar(this);
		this.toolbar.setAdapter(new ImageGridAdapter(this, this, items));
		((ViewGroup) findViewById(R.id.viewer_root)).addView(this.toolbar);
		ImageViewDialogActivity.fetchImage(this, sourceId, image -> {
			this.imageUrl = image.getString("Url");
			((TextView) findViewById(R.id.viewer_title)).setText(image.getString("Title"));
			((WebView) findViewById(R.id.viewer_web)).loadUrl(this.imageUrl);
		});
	}

	/** The url of the image shown. */
	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}
}
