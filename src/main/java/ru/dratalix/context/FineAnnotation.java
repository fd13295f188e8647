/*
 * A numbered item with a level; the no-argument constructor sets the level to 1.
 */
package ru.dratalix.context;

public class FineAnnotation extends ItemWithNumber {
	public int level;
	
	public FineAnnotation() {
		level = 1;
	}
	
	public FineAnnotation(String number, String name, int level){
		super(number, name);
		this.level = level;
	}
}
