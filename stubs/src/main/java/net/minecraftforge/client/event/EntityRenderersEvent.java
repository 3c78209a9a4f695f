// Stand-in for Forge's EntityRenderersEvent, written from this project's callers.
package net.minecraftforge.client.event;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.eventbus.api.*;

public abstract class EntityRenderersEvent extends Event {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		/**
		 * Ignores the model set and offers no way to register layer definitions, which Forge's
		 * event does.
		 */
		public RegisterLayerDefinitions(EntityModelSet models) {}
	}
	public static class RegisterRenderers extends EntityRenderersEvent {
		private final EntityRenderDispatcher entities;
		private final BlockEntityRenderDispatcher blockEntities;
		public RegisterRenderers(EntityRenderDispatcher entities, BlockEntityRenderDispatcher blockEntities) { this.entities = entities; this.blockEntities = blockEntities; }
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { entities.providers.put(type, provider); }
		public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { blockEntities.providers.put(type, provider); }
	}
	public static class AddLayers extends EntityRenderersEvent {
		private final EntityRendererProvider.Context context;
		public AddLayers(EntityRendererProvider.Context context) { this.context = context; }
		public EntityRendererProvider.Context getContext() { return context; }
	}
}
