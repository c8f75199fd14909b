/*
 * Declares the single method onReload, run when the screen is pulled again.
 */
package unnamed;

/** Told when a screen is pulled to load again. */
public interface ReloadCallback {
	void onReload();
}
