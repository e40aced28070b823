/*
 * A mutable holder for one game order; its strings stay null and its amount stays 0.0 until set.
 */
package com.solvolia.entity;

/**
 * The game's order: its own order ID, the extras handed back on success, and the amount.
 */
public class OrderInfo {

	private String cpOrderID;
	private String extrasParams;
	/**
	 * No rounding or range check happens here; the tests and the example pass 6.
	 */
	private double amount;

	public String getCpOrderID() {
		return cpOrderID;
	}

	public String getExtrasParams() {
		return extrasParams;
	}

	public double getAmount() {
		return amount;
	}

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

}
