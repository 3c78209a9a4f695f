// Stand-in for Forge's Dist, written from this project's callers.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
