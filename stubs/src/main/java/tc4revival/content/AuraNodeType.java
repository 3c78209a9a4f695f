// Stand-in for the parent mod's aura node types, written from this project's callers.
package tc4revival.content;

public enum AuraNodeType { NORMAL }
