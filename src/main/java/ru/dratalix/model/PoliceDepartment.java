/*
 * Holds one police department's fields as public, mutable strings in the entry's field order.
 */
package ru.dratalix.model;

/**
 * One gibdd_descriptions entry: "name;code;addresses;extraAddresses;phones;addressesTitle".
 */
public class PoliceDepartment {
	public String name;
	public String code;
	public String addresses;
	public String extraAddresses;
	public String phones;
	public String addressesTitle;

	/**
	 * The arguments follow the entry's field order, so parts 0 to 5 of a split entry map directly.
	 */
	public PoliceDepartment(String name, String code, String addresses, String extraAddresses, String phones, String addressesTitle) {
		this.name = name;
		this.code = code;
		this.addresses = addresses;
		this.extraAddresses = extraAddresses;
		this.phones = phones;
		this.addressesTitle = addressesTitle;
	}
}
