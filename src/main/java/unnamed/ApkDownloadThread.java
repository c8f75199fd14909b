/*
 * Downloads the plugin package on a background thread into the activity's download directory,
 * reporting progress through the activity's static send helpers. The thread writes the shared
 * totalSize and downloadedSize fields of owner.activity, which UpdateHandler turns into a
 * percentage. sendDownloadMessage is called with 0 at the start, 1 after each chunk and 2 once the
 * file is complete. Any exception calls sendDownloadError instead and returns before the final
 * message.
 */
package unnamed;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread
{
	private PluginDownloadClickListener owner;
		  
	ApkDownloadThread(PluginDownloadClickListener owner)
	{
		super();
		this.owner = owner;
	}

	public final void run()
	{
	    try {
	        // The plugin's download address is a setting: the back end's base URL.
	        URL url = new URL(ServerConfig.getBaseUrl(owner.activity, "/umspaysh/upload/QMJF.apk"));

	        HttpURLConnection httpConnection = (HttpURLConnection) url
	                .openConnection();
	        InputStream inputStream = httpConnection.getInputStream();
	        // Stored before the first chunk is read, so the first message 1 already has the total
	        // to divide by.
	        owner.activity.totalSize = httpConnection.getContentLength();

	        File file = new File(owner.activity.downloadDir + "/umspay.apk");
	        FileOutputStream fileOutput = new FileOutputStream(file);

	        byte[] buffer = new byte[1024];
	        int bufferLength = 0;

	        // Reset to zero so a repeated download counts from the start instead of adding to the
	        // previous total.
	        owner.activity.downloadedSize = 0;
	        WeShopPayActivity.sendDownloadMessage(owner.activity, 0);

	        while ((bufferLength = inputStream.read(buffer)) != -1) {
	            fileOutput.write(buffer, 0, bufferLength);
	            owner.activity.downloadedSize += bufferLength;
	            WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
	        }

	        inputStream.close();
	        fileOutput.close();
	        
	    } catch (Exception e) {
	        e.printStackTrace();
	        // A failed download says so in the dialog and installs nothing.
	        WeShopPayActivity.sendDownloadError(owner.activity, owner.activity.getString(R.string.net_fail));
	        return;
	    }

	    WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
	}
 }
