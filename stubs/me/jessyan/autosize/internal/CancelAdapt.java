/*
 * Stand-in for me.jessyan:autosize (internal.CancelAdapt), which no reachable registry serves:
 * an activity that implements it keeps the system's own density.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
