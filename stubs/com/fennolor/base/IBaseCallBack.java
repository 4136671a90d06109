package com.fennolor.base;

// Stands in for the oximeter SDK's base callback (its jar is not in the first commit).
public interface IBaseCallBack {
	void OnConnectLose();
}
