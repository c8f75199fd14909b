/*
 * An EditText for a count, whose getCount falls back to 1 when the text is not a whole number.
 */
package cn.zhui.client3622909.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A box for a count of goods to buy. */
public class CountEdit extends EditText {
	public CountEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The count typed, 1 when none. */
	public int getCount() {
		// Empty, non-numeric and out-of-int-range text all become 1. "0" and "-3" parse and are
		// returned as they are.
		try {
			return Integer.parseInt(getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}
}
