package cn.zhui.client3622909;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.ApiClient;
import unnamed.HttpResponse;
import unnamed.ImageLoader;
import unnamed.OpenViewerListener;

/**
 * A dialog that shows the image of the item named by the extra "SourceID"; its button opens the
 * full viewer.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;
	private final Handler handler = new Handler();
	private final ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		this.sourceId = getIntent().getStringExtra("SourceID");
		findViewById(R.id.image_dialog_open).setOnClickListener(new OpenViewerListener(this));
		new Thread(new Runnable() {
			public void run() {
				try {
					final HttpResponse json = ApiClient.getImage(ImageViewDialogActivity.this, sourceId);
					handler.post(new Runnable() {
						public void run() {
							showImage(json);
						}
					});
				} catch (Exception e) {
					ApiClient.log("ZhuiDebug", "image: " + e);
				}
			}
		}).start();
	}

	private void showImage(HttpResponse json) {
		ActionPage status = new ActionPage(json.getObject("StatusInfo"));
		if (!status.success) {
			ActionLauncher.showMessage(this, status.message, null);
			return;
		}
		HttpResponse image = json.getObject("Image");
		((TextView) findViewById(R.id.image_dialog_title)).setText(image.getString("Title"));
		this.imageLoader.loadImage(this, image.getString("Url"), (ImageView) findViewById(R.id.image_dialog_image),
				null, 0, 0, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
