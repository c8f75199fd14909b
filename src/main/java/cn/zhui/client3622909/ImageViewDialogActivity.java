package cn.zhui.client3622909;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Consumer;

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
	private final ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		this.sourceId = getIntent().getStringExtra("SourceID");
		findViewById(R.id.image_dialog_open).setOnClickListener(new OpenViewerListener(this));
		fetchImage(this, this.sourceId, image -> {
			((TextView) findViewById(R.id.image_dialog_title)).setText(image.getString("Title"));
			this.imageLoader.loadImage(this, image.getString("Url"), (ImageView) findViewById(R.id.image_dialog_image),
					null, 0, 0, null, 0);
		});
	}

	/** Fetches image sourceId off the screen's thread and hands it to show on it; a refusal is said instead. */
	static void fetchImage(Activity activity, String sourceId, Consumer<HttpResponse> show) {
		new Thread(() -> {
			try {
				HttpResponse json = ApiClient.getImage(activity, sourceId);
				activity.runOnUiThread(() -> {
					ActionPage status = new ActionPage(json.getObject("StatusInfo"));
					if (status.success)
						show.accept(json.getObject("Image"));
					else
						ActionLauncher.showMessage(activity, status.message, null);
				});
			} catch (Exception e) {
				ApiClient.log("ZhuiDebug", "image: " + e);
			}
		}).start();
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
