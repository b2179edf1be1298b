package com.github.dormevel.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义的含有生命力的集合
 *
 * @param <T> 键类型
 * @param <U> 含有生命力的值类型
 */
@SuppressWarnings("all")
public class LiveMap<T, U extends ILive> extends LinkedHashMap<T, U> {
	/**
	 * One static timer runs the sweep tasks of every map, so a slow sweep delays the others.
	 */
	private static Timer timer = new Timer();

	public LiveMap() {
		//定期清理已失去生命力的元素
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				Set<T> clearSet = new LinkedHashSet();
				// Walk a copy of the keys and skip those removed meanwhile, so a put or remove doesn't break the loop.
				for (T t : new ArrayList<T>(keySet())) {
					U u = get(t);
					if (null == u || null!=u.getHeart() && u.getHeart().isAlive()) {
						continue;
					}
					if (null != u.getHeart()) {
						u.getHeart().stop();
					}
					u.stop();
					clearSet.add(t);
				}
				for (T t : clearSet) {
					remove(t);
				}
				System.gc();
			}
		}, 1000, 1000 * 10);
	}
}
