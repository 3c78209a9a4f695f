// Stand-in for KubeJS's bindings event, written from this project's callers.
package dev.latvian.mods.kubejs.script;

/**
 * Empty here; KubeJS's bindings event offers add to expose values to scripts.
 */
public class BindingsEvent {}
