/*
 * Checks a Heart's lifecycle through reflection on its private health and timer fields: cut to 10
 * health, it dies within a tick, beat() revives it, and stop() kills it and cancels its timer.
 */
package com.github.dormevel.common;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;

public class HeartTest {

	@Test
	public void drainsThroughTicksUntilBeatAndDiesOnStop() throws Exception {
		Heart heart = new Heart();
		assertTrue(heart.isAlive());
		//一次损耗即可耗尽，第一次损耗在 1 秒后
		Field health = Heart.class.getDeclaredField("health");
		health.setAccessible(true);
		health.setInt(heart, 10);
		Thread.sleep(3000);
		assertFalse(heart.isAlive());

		heart.beat();
		assertTrue(heart.isAlive());

		heart.stop();
		assertFalse(heart.isAlive());
		Field timer = Heart.class.getDeclaredField("timer");
		timer.setAccessible(true);
		try {
			((Timer) timer.get(heart)).schedule(new TimerTask() {
				public void run() {
				}
			}, 0);
			fail("stop() left the timer running");
		} catch (IllegalStateException cancelled) {
		}
	}
}
