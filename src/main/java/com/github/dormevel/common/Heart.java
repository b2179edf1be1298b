/*
 * Tracks an object's liveness as a health counter that a background timer lowers every ten
 * seconds, starting one second after construction. beat() refills it, isAlive() tests it, and
 * stop() ends the countdown for good.
 */
package com.github.dormevel.common;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 心脏类。
 * 通过内部的心跳跳动来控制当前对象的生命力
 */
public final class Heart {

	//满生命力（不跳动时约 30 分钟耗尽）
	private static final int FULL_HEALTH      = 60 * 30;
	//每个周期对生命力的损耗
	private static final int LOSE_HEALTH_PER_PERIOD = 10;
	//多久进行一次步损
	private static final int PERIOD        = 1000 * 10;
	//生命力
	private volatile int     health;
	//生命力定时检测器(倒计时)
	private Timer            timer = new Timer();

	public Heart() {
		//初始化对象生命力
		this.health = FULL_HEALTH;
		//开始倒计时，隔一段时间刷新Health
		this.timer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				synchronized (Heart.this) {
					// Without beats, 1800 health minus 10 per 10-second tick lasts 180 ticks,
					// about 30 minutes.
					health -= LOSE_HEALTH_PER_PERIOD;
				}
			}
		}, 1000, PERIOD);
	}

	public boolean isAlive() {
		return this.health > 0;
	}

	//心跳
	public synchronized void beat() {
		this.health = FULL_HEALTH;
	}

	//心死（停止）
	public synchronized void stop() {
		this.timer.cancel();
		// A negative value keeps isAlive() false, because the cancelled timer no longer changes
		// health.
		this.health = -1;
	}
}
