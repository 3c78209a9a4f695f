// Stand-in for the parent mod's runic shield hit message, written from this project's callers.
package tc4revival.network;

public record RunicHitPacket(int entityId, int direction) {}
