// Stand-in for Forge's RenderLevelStageEvent, written from this project's callers.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.*;

public class RenderLevelStageEvent extends Event {
	public enum Stage { AFTER_PARTICLES }
	private final Stage stage;
	private final PoseStack pose;
	private final float partial;
	private final Camera camera;
	public RenderLevelStageEvent(Stage stage, PoseStack pose, float partial, Camera camera) { this.stage = stage; this.pose = pose; this.partial = partial; this.camera = camera; }
	public Stage getStage() { return stage; }
	public PoseStack getPoseStack() { return pose; }
	public float getPartialTick() { return partial; }
	public Camera getCamera() { return camera; }
}
