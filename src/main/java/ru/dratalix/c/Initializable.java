package ru.dratalix.c;

/** A screen that sets up its header in one call. */
public interface Initializable {
	void initialize();
}
