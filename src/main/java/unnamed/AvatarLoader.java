/*
 * Loads the user's avatar into the avatar view, building the image URL with the size dipToPx(70)
 * and passing that same value as target width and height.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class AvatarLoader implements Runnable {
	private WeShopUserInfoView view;

	public AvatarLoader(WeShopUserInfoView view) {
		this.view = view;
	}

	/**
	 * The user and avatar URL are read when run() executes, not when the task is built.
	 */
	public final void run() {
		WeShopUserInfoView.getActivity(this.view).imageLoader.loadImage(
				WeShopUserInfoView.getActivity(this.view),
				ApiClient.buildImageUrl(WeShopUserInfoView.getActivity(this.view),
						WeShopUserInfoView.getUser(this.view).avatarUrl,
						Md5Hasher.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F)),
				WeShopUserInfoView.getAvatarView(this.view),
				Md5Hasher.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F),
				Md5Hasher.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F), null, 0);
	}
}
