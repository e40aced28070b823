/*
 * Mutable crash or exception report: user and role, exception type, trace and count, crash
 * context, and device details such as memory, storage, battery and CPU.
 */
package com.solvolia.entity;

/**
 * Every field is a String, null until set, and no setter checks its input, so numeric values such
 * as memory sizes are stored as text.
 */
public class ExInfo {
	private String uid;
	private String userName;
	private String roleName;
	private String eType;
	private String eTrace;
	private String eNum;
	private String crashNode;
	private String crashMem;
	/**
	 * The crash flag is kept as text rather than a boolean, so any string is accepted.
	 */
	private String isCrash;
	private String sdMem;
	private String sdAvailableMem;
	private String batteryLevel;
	private String cpuName;
	private String totalMem;
	
	
	public String getBatteryLevel() {
		return batteryLevel;
	}
	public void setBatteryLevel(String batteryLevel) {
		this.batteryLevel = batteryLevel;
	}
	public String getCpuName() {
		return cpuName;
	}
	public void setCpuName(String cpuName) {
		this.cpuName = cpuName;
	}
	public String getCrashMem() {
		return crashMem;
	}
	public void setCrashMem(String crashMem) {
		this.crashMem = crashMem;
	}
	public String getCrashNode() {
		return crashNode;
	}
	public void setCrashNode(String crashNode) {
		this.crashNode = crashNode;
	}
	public String getIsCrash() {
		return isCrash;
	}
	public void setIsCrash(String isCrash) {
		this.isCrash = isCrash;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public String getSdAvailableMem() {
		return sdAvailableMem;
	}
	public void setSdAvailableMem(String sdAvailableMem) {
		this.sdAvailableMem = sdAvailableMem;
	}
	public String getSdMem() {
		return sdMem;
	}
	public void setSdMem(String sdMem) {
		this.sdMem = sdMem;
	}
	public String getTotalMem() {
		return totalMem;
	}
	public void setTotalMem(String totalMem) {
		this.totalMem = totalMem;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * The accessors for the e-prefixed fields keep the lowercase e, as in geteNum and seteNum,
	 * instead of the usual capitalised bean names.
	 */
	public String geteNum() {
		return eNum;
	}
	public void seteNum(String eNum) {
		this.eNum = eNum;
	}
	public String geteTrace() {
		return eTrace;
	}
	public void seteTrace(String eTrace) {
		this.eTrace = eTrace;
	}
	public String geteType() {
		return eType;
	}
	public void seteType(String eType) {
		this.eType = eType;
	}
}
