package ru.dratalix.c;

/** A screen that brings its content up to date in one call. */
public interface Refreshable {
	void refreshContent();
}
