/* Stand-in for the UC game SDK (cn.uc.gamesdk), which no registry serves: only what the adapters call. */
package cn.uc.gamesdk;

public enum UCLogLevel { DEBUG }
