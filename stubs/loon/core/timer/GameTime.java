package loon.core.timer;

/**
 * Stand-in for the Loon engine's frame time; no screen here reads it.
 */
public class GameTime {
}
