/*
 * Parses the fines text into an ordered list that pagers index by position.
 */
package ru.dratalix.d;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.context.Fine;

/**
 * The fines of a text with one "code;offence;sanctions;level" line each.
 */
public class FineCatalog {

	private final List<Fine> fines = new ArrayList<Fine>();

	public FineCatalog(String text) {
		for (String line : text.split("\n")) {
			if (line.trim().length() == 0)
				continue;
			String[] parts = line.split(";");
			// The level is trimmed, so a trailing carriage return still parses. A line with fewer
			// than four fields, or a non-numeric level, throws.
			fines.add(new Fine(parts[0], parts[1], parts[2], Integer.parseInt(parts[3].trim())));
		}
	}

	public int size() {
		return fines.size();
	}

	public Fine get(int index) {
		return fines.get(index);
	}
}
