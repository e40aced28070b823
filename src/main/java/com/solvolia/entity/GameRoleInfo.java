/*
 * A mutable holder for the current role's ID, name and level and for its server's ID and name. All
 * are kept as strings, each is null until set, and the class converts nothing.
 */
package com.solvolia.entity;

/**
 * The game's current role. serverID holds a number, as the uc adapter parses it as an int.
 */
public class GameRoleInfo {

	/**
	 * The tests put either a plain ID such as r-1 here or the form roleID=r-1&createTime=5, and
	 * they expect both to report the same creation time.
	 */
	private String gameRoleID;
	private String gameRoleName;
	private String gameRoleLevel;
	private String serverID;
	private String serverName;

	public String getGameRoleID() {
		return gameRoleID;
	}

	public String getGameRoleName() {
		return gameRoleName;
	}

	public String getGameRoleLevel() {
		return gameRoleLevel;
	}

	public String getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setGameRoleID(String gameRoleID) {
		this.gameRoleID = gameRoleID;
	}

	public void setGameRoleName(String gameRoleName) {
		this.gameRoleName = gameRoleName;
	}

	public void setGameRoleLevel(String gameRoleLevel) {
		this.gameRoleLevel = gameRoleLevel;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

}
