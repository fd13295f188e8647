/*
 * Holds one offence record: article code, offence text, sanctions and a sanction kind number. Its
 * text "code. offence" is also what equals compares, so two records that differ only in sanctions
 * are equal.
 */
package ru.dratalix.context;

public class Fine {
	public String articleCode;
	public String offence;	
	public String sanctions;
	public int sanctionsKind;
	
	public Fine() {
	}	
	
	public Fine(String articleCode, String offence, String sanctions, int sanctionsKind){
		this.articleCode = articleCode;
		this.offence = offence;
		this.sanctions = sanctions;		
		this.sanctionsKind = sanctionsKind;
	}
	
	@Override
	public String toString() {	
		return articleCode + ". " + offence;
	}

	@Override
	public boolean equals(Object o) {
		//FIXME make canonical equals
		return this.toString().equals(o.toString());
	}
}
