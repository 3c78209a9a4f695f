// Stand-in for KubeJS's script type, written from this project's callers.
package dev.latvian.mods.kubejs.script;

/**
 * Only SERVER; KubeJS also has STARTUP and CLIENT.
 */
public enum ScriptType { SERVER }
