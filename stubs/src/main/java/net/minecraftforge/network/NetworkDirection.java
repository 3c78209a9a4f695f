// Stand-in for Forge's NetworkDirection, written from this project's callers.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
