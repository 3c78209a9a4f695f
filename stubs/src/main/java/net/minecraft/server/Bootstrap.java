// Stand-in for Minecraft's Bootstrap: loads the vanilla content classes, whose static initialisers register their entries, written from this project's callers.
package net.minecraft.server;

public final class Bootstrap {
	public static void m_135870_() { // bootStrap; the order lets later classes use earlier ones
		for (String name : ("sounds.SoundEvents core.particles.ParticleTypes world.level.material.Fluids world.level.block.Blocks world.item.Items world.effect.MobEffects"
				+ " world.entity.ai.attributes.Attributes world.entity.EntityType world.level.block.entity.BlockEntityType world.inventory.MenuType"
				+ " world.item.crafting.RecipeType world.item.crafting.RecipeSerializer").split(" "))
			try { Class.forName("net.minecraft." + name); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
	}
}
