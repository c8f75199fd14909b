package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3622909.view.ActionView;

public final class ActionItemLayout extends LinearLayout
{
  public RelativeLayout leftLayout;
  public RelativeLayout rightLayout;
  public ImageView image;
  public Button button;

  /**
   * Inflates the layout into this view and exposes its two side containers, image and button; the
   * ActionView argument is unused.
   */
  public ActionItemLayout(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903043, this);
    this.leftLayout = ((RelativeLayout)findViewById(2131361810));
    this.rightLayout = ((RelativeLayout)findViewById(2131361813));
    this.image = ((ImageView)findViewById(2131361808));
    this.button = ((Button)findViewById(2131361809));
  }
}
