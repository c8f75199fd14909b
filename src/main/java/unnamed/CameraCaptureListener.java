/*
 * Starts the system camera so that it writes a new photo into a file that the album view will pick
 * up. The path is stored on the album view before the file is made, and it is read back from
 * there. Request code 50001 is the code the activity's result handler has to match. When storage
 * is not mounted a dialog shows the storage state, and when the list is full the shake view plays
 * its animation instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener implements View.OnClickListener {
        
    private AlbumViewHolder albumView;

    CameraCaptureListener(AlbumViewHolder holder) { albumView = holder;}

    @Override public final void onClick(View view) {
    	/*总图片数不能超过10张*/
    	if(WeShopAlbumView.getImageList(albumView.albumView).size() < 10) {
    		String status = Environment.getExternalStorageState();
    		if(status.equals(Environment.MEDIA_MOUNTED)) {
    			String storagePlace = Environment.getExternalStorageDirectory().getAbsolutePath();
	        	// The millisecond time gives each capture its own name under the package's files
	        	// directory on external storage.
	        	WeShopAlbumView.setCameraPath(albumView.albumView, storagePlace+File.separatorChar+"Android/data/"+WeShopAlbumView.getActivity(albumView.albumView).getPackageName()+"/files/camera"+System.currentTimeMillis()+".jpg");
	        	File file = new File(WeShopAlbumView.getCameraPath(albumView.albumView));
	        	try {
	        		if(!file.exists()) {
	        			file.getParentFile().mkdirs();
	        			file.createNewFile();
	        		}
	        	} catch (IOException e) {
	        		ApiClient.logError("ZhuiDebug","Could not create file.",e);
	        	}
	        	ApiClient.log("ZhuiDebug", WeShopAlbumView.getCameraPath(albumView.albumView));
	        	Uri uri = Uri.fromFile(file);
	        	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	        	// EXTRA_OUTPUT makes the camera write the full image into this file rather than
	        	// hand back a thumbnail.
	        	intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
	        	WeShopAlbumView.getActivity(albumView.albumView).startActivityForResult(intent, 50001);
    		} else {
    			new AlertDialog.Builder(WeShopAlbumView.getActivity(albumView.albumView))    
                .setMessage(WeShopAlbumView.getActivity(albumView.albumView).getString(R.string.cannotSaveImage)+status)
                .setCancelable(true)
                .create().show();
    		}
    	} else {
    		/*图片已满,抖动提示*/
    		WeShopAlbumView.getShakeView(albumView.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(albumView.albumView));
    	}
    }
}
