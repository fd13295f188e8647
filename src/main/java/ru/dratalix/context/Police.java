/*
 * Holds contact data for one district entry: code, district, two phone numbers, address and head
 * name. Equality compares only the text "code. district", so entries that differ in other fields
 * are equal.
 */
package ru.dratalix.context;

public class Police {
	public String district;
	public String code;
	public String dutyTel;
	public String helplineTel;
	public String address;
	public String headName;
	
	public Police() {
	}	
	
	public Police(String district, String code, String dutyTel, String helplineTel, String address, String headName){
		this.district = district;
		this.code = code;
		this.dutyTel = dutyTel;
		this.helplineTel = helplineTel;
		this.address = address;
		this.headName = headName;
	}
	
	@Override
	public String toString() {
		return code + ". " + district;
	}
	
	@Override
	public boolean equals(Object o) {
		//FIXME make canonical equals
		return this.toString().equals(o.toString());
	}
}
