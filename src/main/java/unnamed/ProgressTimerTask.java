/*
 * Runs every second on the scheduler thread and only posts a ProgressUpdater to the activity's
 * handler, so the views change on that handler's thread.
 */
package unnamed;

final class ProgressTimerTask
implements Runnable
{
	ProgressTimerTask(PlayerPreparedListener owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		this.owner.activity.getHandler(this.owner.activity).post(new ProgressUpdater(this));
	}

	final PlayerPreparedListener owner;
}
