/*
 * Lets the user pick up to nine pictures, from the back end's album or the camera, shown in a grid
 * with a count label. imageList holds the picked items followed by a fixed camera entry; add
 * inserts before that entry, and refresh recounts and redraws. The album is fetched on a
 * background thread and posted back to fill selectionState, which the picker grid shows as
 * checkboxes. A camera result arrives through the activity's result callback with request code
 * 50001 and becomes a type 2 item at cameraPath.
 */
package cn.zhui.client3622909.view;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import unnamed.ActivityResultCallback;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumItem;
import unnamed.AlbumViewHolder;
import unnamed.ApiClient;
import unnamed.HttpResponse;

/**
 * The album: the pictures picked (at most 9, from the back end's album or the camera) in a grid
 * where a tap removes one, and the back end's album to pick from.
 */
public class WeShopAlbumView extends LinearLayout {
	/** The back end's pictures and whether each is picked (parallel lists). */
	public static final class SelectionState {
		/**
		 * Holds every album picture's Url, picked or not; index i here matches index i in
		 * checkStates, and both grow together.
		 */
		public final ArrayList<String> selectedIds = new ArrayList<String>();
		public final ArrayList<Boolean> checkStates = new ArrayList<Boolean>();
	}

	private final BaseActivity activity;
	/** The picked pictures, then one entry that stands for the camera and is never shown. */
	private final ArrayList<AlbumItem> imageList = new ArrayList<AlbumItem>();
	private final SelectionState selectionState = new SelectionState();
	private final AlbumGridAdapter gridAdapter;
	private final BaseAdapter pickedAdapter;
	private final TextView countText;
	private final Button cameraButton;
	private final Animation shakeAnimation;
	/**
	 * Set by refresh from the grid adapter's count, or by setCount.
	 */
	private int count;
	/**
	 * Must be set through setCameraPath before a capture returns, since the result callback reads
	 * it.
	 */
	private String cameraPath;

	public WeShopAlbumView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// The camera entry goes in first and stays last, since add always inserts before it.
		this.imageList.add(new AlbumItem(0, ""));
		this.countText = new TextView(activity);
		this.countText.setId(R.id.weshop_album_count);
		this.countText.setText("0/9");
		addView(this.countText);
		this.cameraButton = new Button(activity);
		this.cameraButton.setId(R.id.weshop_album_camera);
		this.cameraButton.setText(R.string.weshop_camera);
		addView(this.cameraButton);
		new AlbumViewHolder(this, this.cameraButton);
		// Swings about 10 px either side, three cycles over 500 ms.
		this.shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
		this.shakeAnimation.setDuration(500);
		this.shakeAnimation.setInterpolator(new CycleInterpolator(3));
		GridView grid = new GridView(activity);
		grid.setId(R.id.weshop_album_grid);
		grid.setNumColumns(4);
		this.gridAdapter = new AlbumGridAdapter(this);
		grid.setAdapter(this.gridAdapter);
		// Height 0 with weight 1 splits the space left over evenly with the picker grid.
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F));
		GridView picker = new GridView(activity);
		picker.setId(R.id.weshop_album_picker);
		picker.setNumColumns(4);
		this.pickedAdapter = new PickerAdapter();
		picker.setAdapter(this.pickedAdapter);
		addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F));
		activity.resultCallback = new ActivityResultCallback() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only an OK result for this request code is kept; a cancelled capture adds
				// nothing.
				if (requestCode == 50001 && resultCode == android.app.Activity.RESULT_OK)
					add(new AlbumItem(2, WeShopAlbumView.this.cameraPath));
			}
		};
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {
				try {
					final HttpResponse album = ApiClient.getAlbum(activity);
					handler.post(new Runnable() {
						public void run() {
							// Each picture's Url goes in with checked false, keeping both lists
							// the same length.
							for (HttpResponse picture : album.getArray("Pictures")) {
								WeShopAlbumView.this.selectionState.selectedIds.add(picture.getString("Url"));
								WeShopAlbumView.this.selectionState.checkStates.add(false);
							}
							WeShopAlbumView.this.pickedAdapter.notifyDataSetChanged();
						}
					});
				} catch (Exception e) {
					// A failure is only logged, and the picker stays empty.
					ApiClient.log("ZhuiDebug", "album: " + e);
				}
			}
		}).start();
	}

	/** Adds item to the picked pictures before the camera's entry. */
	private void add(AlbumItem item) {
		// With [a, camera], adding b inserts at index 1, giving [a, b, camera].
		this.imageList.add(this.imageList.size() - 1, item);
		refresh();
	}

	private void refresh() {
		this.count = this.gridAdapter.getCount();
		// With three picked, the label reads 3/9.
		this.countText.setText(this.count + "/9");
		this.gridAdapter.notifyDataSetChanged();
	}

	/** The back end's pictures: a tap picks one (while there is room) or unpicks it. */
	private final class PickerAdapter extends BaseAdapter {
		public int getCount() {
			return selectionState.selectedIds.size();
		}

		public Object getItem(int position) {
			return selectionState.selectedIds.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled box is reused when the grid offers one.
			CheckBox box = convertView == null ? new CheckBox(activity) : (CheckBox) convertView;
			// Clears any checked-change listener before setChecked, so restoring a reused box's
			// state triggers nothing.
			box.setOnCheckedChangeListener(null);
			box.setChecked(selectionState.checkStates.get(position));
			// A click listener, not a check listener: the box toggles itself, then this code sets
			// checkStates and calls notifyDataSetChanged, which redraws the box from checkStates,
			// so a refused pick shows unchecked again.
			box.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					String id = selectionState.selectedIds.get(position);
					if (selectionState.checkStates.get(position)) {
						selectionState.checkStates.set(position, false);
						// Walks backwards from the last picked item, skipping the camera entry, so
						// a removal never shifts indexes still to be visited; every type 1 item
						// with this id is removed.
						for (int i = imageList.size() - 2; i >= 0; i--)
							if (imageList.get(i).type == 1 && imageList.get(i).id.equals(id))
								imageList.remove(i);
						refresh();
					} else if (imageList.size() < 10) {
						selectionState.checkStates.set(position, true);
						add(new AlbumItem(1, id));
					}
					notifyDataSetChanged();
				}
			});
			return box;
		}
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList<AlbumItem> getImageList(WeShopAlbumView view) {
		return view.imageList;
	}

	public static SelectionState getSelectionState(WeShopAlbumView view) {
		return view.selectionState;
	}

	public static BaseAdapter getPickedAdapter(WeShopAlbumView view) {
		return view.pickedAdapter;
	}

	public static AlbumGridAdapter getGridAdapter(WeShopAlbumView view) {
		return view.gridAdapter;
	}

	public static void setCount(WeShopAlbumView view, int count) {
		view.count = count;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static View getShakeView(WeShopAlbumView view) {
		return view.cameraButton;
	}

	public static Animation getShakeAnimation(WeShopAlbumView view) {
		return view.shakeAnimation;
	}
}
