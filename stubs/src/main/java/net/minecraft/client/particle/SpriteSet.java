// Stand-in for Minecraft's SpriteSet and TextureAtlasSprite (a named sprite of the particle atlas), written from this project's callers.
package net.minecraft.client.particle;

import net.minecraft.resources.*;

public interface SpriteSet {
	record TextureAtlasSprite(ResourceLocation name) {}
	TextureAtlasSprite m_5819_(int age, int lifetime);
}
