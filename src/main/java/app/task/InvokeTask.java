/*
 * Runs the stored Action on every execute call and returns -1, whatever id or recurring flag
 * BaseTask received.
 */
package app.task;

import function.Action;

public final class InvokeTask extends BaseTask {

	final Action action;

	public InvokeTask(final String id, final boolean recurring, final Action action) {
		super(id, recurring);
		this.action = action;
	}

	@Override
	public long execute() {
		this.action.invoke();

		return -1L;
	}

}
