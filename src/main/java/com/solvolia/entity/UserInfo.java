/*
 * Holds a user's id, name, session token and channel token; the setters make no checks, and each
 * field stays null until set.
 */
package com.solvolia.entity;

public class UserInfo {
	
	private String uid;
	private String token;
	private String userName;
	private String channelToken; //渠道token
	
	public UserInfo(){
	}

	public String getChannelToken() {
		return channelToken;
	}

	public String getToken() {
		return token;
	}

	public String getUID() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setChannelToken(String channelToken) {
		this.channelToken = channelToken;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
