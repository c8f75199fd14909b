/*
 * A minus button, a number label and a plus button in a row. Each button moves the value by one
 * through setValue, which clamps it to the range min to max.
 */
package cn.zhui.client3622909.component;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Picks a whole number from min to max with minus and plus buttons. */
public class MyRange extends LinearLayout {
	private int min, max, value;
	private TextView text;

	public MyRange(Context context, int min, int max, int value) {
		super(context);
		// min and max are set before the first setValue, because clamping reads them.
		this.min = min;
		this.max = max;
		this.text = new TextView(context);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(v -> setValue(this.value - 1));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(v -> setValue(this.value + 1));
		addView(minus);
		addView(this.text);
		addView(plus);
		setValue(value);
	}

	public void setValue(int value) {
		// Example with min 1 and max 5: setValue(7) gives 5, and minus at 1 stays at 1. If min is
		// greater than max, the result is always min.
		this.value = Math.max(this.min, Math.min(this.max, value));
		this.text.setText(String.valueOf(this.value));
	}

	public int getValue() {
		return this.value;
	}
}
