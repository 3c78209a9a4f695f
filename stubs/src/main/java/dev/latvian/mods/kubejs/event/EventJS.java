// Stand-in for KubeJS's event base, written from this project's callers.
package dev.latvian.mods.kubejs.event;

/**
 * Empty here; KubeJS's event base also offers cancel.
 */
public class EventJS {}
