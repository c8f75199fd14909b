/*
 * Removes a picked image from the album view's list when its grid cell is clicked, then refreshes
 * the counter and both adapters. For a type 1 entry it first unchecks the matching ids in the
 * shared selection state, so the picker list no longer shows that image as chosen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopAlbumView;

final class AlbumItemRemoveListener implements View.OnClickListener {
    private AlbumGridAdapter adapter;
    private int position;

    AlbumItemRemoveListener(AlbumGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onClick(View view) {
    	AlbumItem item = WeShopAlbumView.getImageList(adapter.albumView).get(position);
    	if(item.type == 1) {
    		for(int i=0;i<WeShopAlbumView.getSelectionState(adapter.albumView).selectedIds.size();i++) {
    			// The selected id is turned into a string, so the check passes only when the
    			// item's id holds the same text.
    			if((""+WeShopAlbumView.getSelectionState(adapter.albumView).selectedIds.get(i)).equals(WeShopAlbumView.getImageList(adapter.albumView).get(position).id)) {
    				WeShopAlbumView.getSelectionState(adapter.albumView).checkStates.set(i, false);
    			}
    		}
    		WeShopAlbumView.getPickedAdapter(adapter.albumView).notifyDataSetChanged();
    	}
    	WeShopAlbumView.getImageList(adapter.albumView).remove(position);
   		// Runs after the removal, so the count is the new size minus one: 5 entries become 4, the
   		// count is 3 and the text reads "3/9".
   		WeShopAlbumView.setCount(adapter.albumView, adapter.getCount());
   		WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount()+"/9");
   		WeShopAlbumView.getGridAdapter(adapter.albumView).notifyDataSetChanged();
    }
}
