/*
 * Number-and-name pair whose text "number. name" decides equality and is what the adapters' filter
 * matches against.
 */
package ru.dratalix.context;

public class ItemWithNumber {
	public String number;
	public String name;
	
	public ItemWithNumber() {
	}
	
	public ItemWithNumber(String number, String name){
		this.number = number;
		this.name = name;
	}
	
	@Override
	public String toString() {
		return number + ". " + name;
	}
	
	@Override
	public boolean equals(Object o) {
		//FIXME make legal equals
		return this.toString().equals(o.toString());
	}
}
