/*
 * Caches the eight child views of one comment row; getView fills it and stores it as the row's
 * tag. The adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.component.LayoutImageView;

final class CommentViewHolder {
	ImageView avatarView;
	TextView nameView;
	ImageView levelIcon;
	TextView dateView;
	TextView locationView;
	ImageView replyButton;
	TextView deleteView;
	LayoutImageView imagesView;
	
	CommentViewHolder(CommentAdapter adapter){
		
	}
}
