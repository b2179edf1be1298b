/*
 * Tests LiveMap's sweep with Value, an ILive that records stop() calls and may hold a null heart.
 * After the wait, entries with a dead or null heart are stopped and removed, a live one is kept,
 * and a stop() that removes another key does not halt the sweep.
 */
package com.github.dormevel.common;

import static org.junit.Assert.*;

import java.util.Collections;

import org.junit.Test;

public class LiveMapTest {

	static class Value implements ILive {
		final Heart heart;
		boolean stopped;

		Value(Heart heart) {
			this.heart = heart;
		}

		public Heart getHeart() {
			return heart;
		}

		public boolean stop() {
			return stopped = true;
		}
	}

	@Test
	public void firstSweepStopsAndRemovesDeadAndHeartlessValues() throws Exception {
		LiveMap<String, Value> map = new LiveMap<String, Value>();
		Value live = new Value(new Heart());
		Value dead = new Value(new Heart());
		Value heartless = new Value(null);
		dead.getHeart().stop();
		map.put("live", live);
		map.put("dead", dead);
		map.put("heartless", heartless);
		//第一次清理在 1 秒后
		Thread.sleep(3000);
		assertEquals(Collections.singleton("live"), map.keySet());
		assertFalse(live.stopped);
		assertTrue(live.getHeart().isAlive());
		assertTrue(dead.stopped);
		assertTrue(heartless.stopped);
	}

	@Test
	public void sweepGoesOnWhenAStopRemovesAnotherKey() throws Exception {
		final LiveMap<String, Value> map = new LiveMap<String, Value>();
		Value last = new Value(null);
		// This stop() removes "second" mid-sweep, yet last must still be stopped and the map must
		// end empty.
		map.put("first", new Value(null) {
			public boolean stop() {
				map.remove("second");
				return super.stop();
			}
		});
		map.put("second", new Value(null));
		map.put("last", last);
		Thread.sleep(3000);
		assertTrue(last.stopped);
		assertTrue(map.isEmpty());
	}
}
