package com.at.jesus.quotes;

/**
 * One quotation with its reference, as DBHelper.insertQuotesInfo stores it in the quotes table.
 */
public class Quotes {
	private int id;
	private String quotes;
	private String refer;

	public Quotes(int id, String quotes, String refer) {
		this.id = id;
		this.quotes = quotes;
		this.refer = refer;
	}

	public int getId() {
		return id;
	}

	public String getQuotes() {
		return quotes;
	}

	public String getRefer() {
		return refer;
	}
}
