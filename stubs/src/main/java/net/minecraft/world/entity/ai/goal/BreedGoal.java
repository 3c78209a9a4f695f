// Stand-in for Minecraft's BreedGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.*;

public class BreedGoal extends Goal {
	final Animal animal;
	final double speed;
	Animal partner;
	int time;

	public BreedGoal(Animal animal, double speed) { this.animal = animal; this.speed = speed; flags(Flag.MOVE, Flag.LOOK); }

	public boolean m_8036_() {
		partner = !animal.m_27593_() ? null : animal.m_9236_().m_45976_(Animal.class, animal.m_20191_().m_82400_(8)).stream().filter(animal::m_7848_).min(Comparator.comparingDouble(animal::m_20280_)).orElse(null);
		return partner != null;
	}
	public boolean m_8045_() { return partner.m_6084_() && partner.m_27593_() && time < 60; }
	/**
	 * The partner stays set after stopping, unlike the game, which also clears it here.
	 */
	public void m_8041_() { time = 0; }
	public void m_8037_() {
		animal.m_21563_().m_24960_(partner, 10, animal.m_8132_());
		animal.m_21573_().m_5624_(partner, speed);
		if (++time >= 60 && animal.m_20280_(partner) < 9 && animal.m_9236_() instanceof ServerLevel l) animal.m_27563_(l, partner);
	}
}
