package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.view.ActionView;

public final class InputLayout extends LinearLayout
{
  public ImageView icon;
  public Button button;
  public EditText input;
  public TextView counter;

  /**
   * The layout is inflated with this as root, so the lookups find the children inside this view;
   * the fields are public for watchers and listeners.
   */
  public InputLayout(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903042, this);
    this.icon = ((ImageView)findViewById(2131361803));
    this.button = ((Button)findViewById(2131361804));
    this.input = ((EditText)findViewById(2131361805));
    this.counter = ((TextView)findViewById(2131361806));
  }
}
