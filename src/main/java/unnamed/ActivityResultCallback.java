/*
 * Lets a screen receive the request code, result code and returned intent of a screen it started.
 */
package unnamed;

import android.content.Intent;

/** What a screen does with the result of one it launched; BaseActivity hands results on. */
public interface ActivityResultCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
