// Stand-in for the parent mod's material item kinds, written from this project's callers.
package tc4revival.content;

public enum MaterialType { VOID, SALIS_MUNDUS }
