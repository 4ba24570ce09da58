/*
 * Tasks carry a package-visible id and recurring flag; subclasses do their work in execute, which
 * returns a long.
 */
package app.task;

public abstract class BaseTask {

	final String id;
	final boolean recurring;

	protected BaseTask(final String id, final boolean recurring) {
		this.id = id;
		this.recurring = recurring;
	}

	public abstract long execute();

}
