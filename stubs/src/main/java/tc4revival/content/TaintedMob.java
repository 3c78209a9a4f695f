// Stand-in for the parent mod's tainted-mob marker, written from this project's callers.
package tc4revival.content;

public interface TaintedMob {}
