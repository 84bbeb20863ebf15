/*
 * Holds client-wide zoom state. setActive copies the configured factor only when zoom starts, so
 * scroll changes last only for that hold. divisor eases toward the target on each call.
 */
package com.zalnorel;

public class Zoom {
	private static final double MIN_FACTOR = 1.5;
	private static final double MAX_FACTOR = 50.0;

	private static boolean active;
	private static double factor = 4.0;
	private static double current = 1.0;

	private static long lastNanos = System.nanoTime();

	public static void setActive(boolean value) {
		if (value && !active) {
			factor = ZalnoRel.config.zoomFactor;
		}

		active = value;
	}

	public static boolean isActive() {
		return active;
	}

	public static void scroll(double amount) {
		// Each scroll step scales by 1.2, for example 4 becomes 4.8, and the result stays within
		// 1.5 to 50.
		factor = Math.clamp(factor * Math.pow(1.2, amount), MIN_FACTOR, MAX_FACTOR);
	}

	public static double divisor() {
		long now = System.nanoTime();
		double deltaSeconds = Math.min((now - lastNanos) / 1_000_000_000.0, 0.25);
		lastNanos = now;

		double target = active ? factor : 1.0;

		if (!ZalnoRel.config.smoothZoom) {
			current = target;
			return current;
		}

		// The easing is frame-rate independent: at 1/60 s, 1−e^(−0.3) ≈ 0.26 of the gap closes.
		// Capping the delta at 0.25 s stops jumps after stalls.
		current += (target - current) * (1.0 - Math.exp(-deltaSeconds * 18.0));

		if (Math.abs(target - current) < 0.001) {
			current = target;
		}

		return current;
	}

	public static double sensitivityScale() {
		return active ? 1.0 / factor : 1.0;
	}
}
