/*
 * Row view for an action item that inflates the action_item layout into itself and keeps its left
 * and right areas, image and button in public fields, so callers fill them without repeated
 * lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.ActionView;

public final class ActionItemLayout extends LinearLayout
{
  public RelativeLayout leftLayout;
  public RelativeLayout rightLayout;
  public ImageView image;
  public Button button;

  public ActionItemLayout(ActionView view, Context context)
  {
    super(context);
    // Must run before the lookups below, which find nothing until the children exist.
    inflate(context, R.layout.action_item, this);
    this.leftLayout = ((RelativeLayout)findViewById(R.id.action_item_left));
    this.rightLayout = ((RelativeLayout)findViewById(R.id.action_item_right));
    this.image = ((ImageView)findViewById(R.id.action_item_image));
    this.button = ((Button)findViewById(R.id.action_item_button));
  }
}
