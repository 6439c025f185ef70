package loon.core.input;

/**
 * Stand-in for the Loon engine's key event; no screen here reads it.
 */
public class LKey {
}
