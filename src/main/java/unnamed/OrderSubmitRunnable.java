package unnamed;

/** Sends the order cart off the screen's thread. */
final class OrderSubmitRunnable implements Runnable {
	final OrderCartSubmitClick parent;

	OrderSubmitRunnable(OrderCartSubmitClick parent) {
		this.parent = parent;
	}

	public void run() {
		new Thread(new OrderSubmitTask(this)).start();
	}
}
