/*
 * Click handler that opens ImageViewDialogActivity for one image item, started from the action
 * view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.ImageViewDialogActivity;
import cn.zhui.client3622909.view.ActionView;

public final class ImageViewClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ImageActionData item;

  public ImageViewClickListener(ActionView paramActionView, ImageActionData paramImageActionData)
  {
    this.view = paramActionView;
    this.item = paramImageActionData;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    // Only the item's source id is passed to that activity, under the "SourceID" extra key.
    localIntent.putExtra("SourceID", this.item.sourceId);
    ActionView.getActivity(this.view).startActivity(localIntent);
  }
}
