// Stand-in for Minecraft's CollisionContext, written from this project's callers.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
	static CollisionContext m_82749_() { return new CollisionContext() { }; }
}
