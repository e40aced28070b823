/*
 * Mutable description of an available update: version code and name, forced-update flag, download
 * URL and update time.
 */
package com.solvolia.entity;

public class UpdateInfo {

	/**
	 * The defaults (code 1, name "1", not forced, empty strings) mean an instance with nothing set
	 * has no null fields.
	 */
	private int versionCode = 1;
	private String versionName = "1";
	private boolean mustUpdate = false;
	private String url = "";
	private String updateTime = "";

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUrl() {
		return url;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public boolean isMustUpdate() {
		return mustUpdate;
	}

	public void setMustUpdate(boolean mustUpdate) {
		this.mustUpdate = mustUpdate;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
