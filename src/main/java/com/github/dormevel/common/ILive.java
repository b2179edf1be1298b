package com.github.dormevel.common;

/**
 * 生命力类接口，可用implements的方式实现。
 * 通过stop方法来回收一个对象
 */
public interface ILive {

	//获取心脏
	Heart getHeart();
	
	//生命完结
	boolean stop();

}
