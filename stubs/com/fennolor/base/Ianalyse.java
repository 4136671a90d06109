package com.fennolor.base;

// Stands in for the oximeter SDK's parser interface (its jar is not in the first commit).
public interface Ianalyse {
	void analyse() throws Exception;
}
