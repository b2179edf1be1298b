/*
 * Builds one Session per command-line argument, stores each in a LiveMap under its name, stops the
 * first session's heart, then after a wait prints each session's stopped flag and whether its name
 * is still a key. The list keeps every session, so sessions that leave the map can still be
 * reported.
 */
import java.util.ArrayList;
import java.util.List;

import com.github.dormevel.common.Heart;
import com.github.dormevel.common.ILive;
import com.github.dormevel.common.LiveMap;

/**
 * 把命令行上的会话放入 LiveMap，停掉第一个会话的心脏，等第一次清理后打印结果
 */
public class LiveMapExample {

	static class Session implements ILive {
		final String name;
		final Heart heart = new Heart();
		boolean stopped;

		Session(String name) {
			this.name = name;
		}

		public Heart getHeart() {
			return heart;
		}

		public boolean stop() {
			// Sets the flag and returns true; the printout reads this flag.
			return stopped = true;
		}
	}

	public static void main(String[] args) throws InterruptedException {
		LiveMap<String, Session> map = new LiveMap<String, Session>();
		List<Session> sessions = new ArrayList<Session>();
		for (String name : args) {
			Session session = new Session(name);
			sessions.add(session);
			// A repeated name replaces the earlier session in the map, but both stay in the list
			// and are looked up by the same key.
			map.put(name, session);
		}
		// Needs at least one argument: with none, get(0) throws IndexOutOfBoundsException.
		sessions.get(0).getHeart().stop();
		//第一次清理在 1 秒后
		Thread.sleep(3000);
		for (Session session : sessions) {
			System.out.println(session.name + ": " + (session.stopped ? "stopped" : "alive")
					+ (map.containsKey(session.name) ? ", in the map" : ", removed"));
		}
		//定时器线程不是守护线程
		System.exit(0);
	}
}
