/*
 * Shows the album view's shared image list as a grid of picked images and removes an entry when
 * its cell is tapped. This adapter and AlbumItemRemoveListener both read and change that list
 * through WeShopAlbumView, so a removal shows up in the next getCount and getView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAlbumView;

public final class AlbumGridAdapter extends BaseAdapter {
	
	/**
	 * Package-visible so that AlbumItemRemoveListener can reach the album view through the
	 * adapter.
	 */
	final WeShopAlbumView albumView;
	
	public AlbumGridAdapter(WeShopAlbumView view) {
		albumView = view;
	}

    @Override public final Object getItem(int position) {
        return WeShopAlbumView.getImageList(albumView).get(position);
    }

    @Override public final int getCount() {
        // One less than the list size, so the last entry never gets a cell: a list of 4 shows 3
        // cells, and an empty list gives -1.
        return WeShopAlbumView.getImageList(albumView).size() - 1;
    }

    @Override public final long getItemId(int position) {
        return position;
    }

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
    	final AlbumItem item = WeShopAlbumView.getImageList(albumView).get(position);
    	if(item==null) return convertView;
    	ImageView displayView = null;
    	// The tag holds the cell's ImageView, so a recycled view skips the inflate and the lookup.
    	if(convertView!=null&&convertView.getTag()!=null)
    		displayView = (ImageView)convertView.getTag();
    	else {
    		convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.cameralayoutpickedlistitem, null);
    		displayView = (ImageView)convertView.findViewById(R.id.showimage);
    		convertView.setTag(displayView);
    	}
    	// Type 1 (the back end's url) and type 2 (the camera's file) entries load an image, keyed by the id as a string.
    	if(item.type==1||item.type==2) {
    		WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView),""+item.id,displayView,null,0,0,null,5);
    	}
	    // A new listener is set on each bind, so a click always removes the position this cell now
	    // shows.
	    convertView.setOnClickListener(new AlbumItemRemoveListener(this, position));
	    return convertView;
    }
}
