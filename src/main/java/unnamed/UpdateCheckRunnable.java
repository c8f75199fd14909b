/*
 * Checks for an app update on a worker thread. It requests the Update page, parses it into an
 * UpdateResponse, and posts one of three results through the activity's handler:
 * UpdateResultPoster with a readable summary and download URL, UpdateFailurePoster with the
 * unsuccessful response, or UpdateErrorPoster with any exception.
 */
package unnamed;

import static unnamed.HttpClient.request;
import static unnamed.ServerConfig.pageExtension;
import static unnamed.ServerConfig.getBaseUrl;
import static unnamed.ServerConfig.getCommonParams;

import cn.zhui.client3622909.OptionListActivity;
import cn.zhui.client3622909.R;

final class UpdateCheckRunnable implements Runnable {
	final UpdateCheckClickListener listener;

	UpdateCheckRunnable(UpdateCheckClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = this.listener.host.activity;
			String url = getBaseUrl(activity, "") + "/utility/Update."
					+ pageExtension + "?" + getCommonParams(activity);
			UpdateResponse updateResponse = new UpdateResponse(
					request(activity, url, 0, true, true));
			if (updateResponse.status.success) {
				// Builds three lines of localized labels and values joined by a full-width colon,
				// for example "<update_title>：<is_last_version>", then the newest version, then
				// the release date.
				String updateInfo = activity.getString(R.string.update_title) + "："
						+ activity.getString(R.string.is_last_version) + "\n" + activity.getString(R.string.newest_version) + "："
						+ updateResponse.version + "\n" + activity.getString(R.string.release_date) + "："
						+ updateResponse.releaseDate;

				activity.handler.post(new UpdateResultPoster(this, updateInfo, updateResponse.downloadUrl));
			} else {
					activity.handler.post(new UpdateFailurePoster(this, updateResponse));
			}
		} catch (Exception e) {
			// The handler is read from the listener again here, because the local activity
			// variable is out of scope in the catch.
			this.listener.host.activity.handler.post(new UpdateErrorPoster(this, e));
		}
	}
}
