/*
 * Counts clicks in a sliding one-second window: click stores a timestamp, and perSecond drops
 * stamps older than one second before counting.
 */
package com.zalnorel;

import java.util.ArrayDeque;

public class ClickCounter {
	private static final long WINDOW_NANOS = 1_000_000_000L;

	private final ArrayDeque<Long> clicks = new ArrayDeque<>();

	public void click() {
		this.clicks.addLast(System.nanoTime());
	}

	public int perSecond() {
		long cutoff = System.nanoTime() - WINDOW_NANOS;

		while (!this.clicks.isEmpty() && this.clicks.peekFirst() < cutoff) {
			this.clicks.removeFirst();
		}

		return this.clicks.size();
	}
}
